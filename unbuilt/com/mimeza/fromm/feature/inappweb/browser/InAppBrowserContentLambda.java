/*
 * Captures all fourteen arguments of InAppBrowserComposables.InAppBrowserScreen in final fields so
 * the same call can be replayed later from Compose. The constructor copies each value once. invoke
 * casts its first argument to Composer, derives changed flags and forwards the stored values in
 * order, then returns Unit. Because the fields never change, every replay uses the objects
 * captured at construction, and a caller wanting different callbacks or a different url must build
 * a new instance.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import androidx.compose.runtime.Composer;
import com.mimeza.fromm.core.platform.media.DownloadHelper;
import com.mimeza.fromm.feature.inappweb.WebViewContainer;
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher;

/**
 * The Function2 shape matches the (Composer, Int) block that the Compose runtime uses for
 * restarts.
 */
public final class InAppBrowserContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The view model is held by reference, so each replay drives the same InAppBrowserViewModel
     * instance.
     */
    public final InAppBrowserViewModel viewModel;
    public final String url;
    public final WebViewContainer webViewContainer;
    public final MediaPickerLauncher mediaPickerLauncher;
    public final P2.f_2 emojiMetadataRepo;
    public final DownloadHelper downloadHelper;
    public final BrowserScreenHandler screenHandler;
    public final kotlin.jvm.functions.Function0 onClose;
    /**
     * The six Function1 callbacks are raw types, so their argument types are not checked here;
     * each is forwarded to the screen untouched.
     */
    public final kotlin.jvm.functions.Function1 onOpenBrowser;
    public final kotlin.jvm.functions.Function1 onOpenInAppBrowser;
    public final kotlin.jvm.functions.Function1 onCreateLiveRoom;
    public final kotlin.jvm.functions.Function1 onJoinLiveRoom;
    public final kotlin.jvm.functions.Function1 onOpenPostFeed;
    public final kotlin.jvm.functions.Function1 onShowError;

    public InAppBrowserContentLambda(InAppBrowserViewModel viewModel, String url, WebViewContainer webViewContainer,
            MediaPickerLauncher mediaPickerLauncher, P2.f_2 emojiMetadataRepo, DownloadHelper downloadHelper,
            BrowserScreenHandler screenHandler, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function1 onOpenBrowser, kotlin.jvm.functions.Function1 onOpenInAppBrowser,
            kotlin.jvm.functions.Function1 onCreateLiveRoom, kotlin.jvm.functions.Function1 onJoinLiveRoom, kotlin.jvm.functions.Function1 onOpenPostFeed, kotlin.jvm.functions.Function1 onShowError, int changed) {
        // Each parameter is stored exactly as received, with no null checks, so a null value only
        // surfaces when the screen uses it.
        this.viewModel = viewModel;
        this.url = url;
        this.webViewContainer = webViewContainer;
        this.mediaPickerLauncher = mediaPickerLauncher;
        this.emojiMetadataRepo = emojiMetadataRepo;
        this.downloadHelper = downloadHelper;
        this.screenHandler = screenHandler;
        this.onClose = onClose;
        this.onOpenBrowser = onOpenBrowser;
        this.onOpenInAppBrowser = onOpenInAppBrowser;
        this.onCreateLiveRoom = onCreateLiveRoom;
        this.onJoinLiveRoom = onJoinLiveRoom;
        this.onOpenPostFeed = onOpenPostFeed;
        this.onShowError = onShowError;
    }

    // Recomposition restart: re-invokes the screen with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        // The flags are rebuilt on every replay by passing a fixed value through Compose's
        // updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(2396673);
        // Arguments must keep the composable's parameter order. Several callbacks share the type
        // kotlin.jvm.functions.Function1, so swapping two of them still compiles but wires the wrong action.
        InAppBrowserComposables.InAppBrowserScreen(this.viewModel, this.url, this.webViewContainer,
                this.mediaPickerLauncher, this.emojiMetadataRepo, this.downloadHelper, this.screenHandler,
                this.onClose, this.onOpenBrowser, this.onOpenInAppBrowser, this.onCreateLiveRoom,
                this.onJoinLiveRoom, this.onOpenPostFeed, this.onShowError, composer, changed);
        // kotlin.Unit serves as the Object result that Function2 requires.
        return kotlin.Unit.INSTANCE;
    }
}
