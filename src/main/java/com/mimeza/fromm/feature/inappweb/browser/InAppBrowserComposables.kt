/*
 * Composes the in-app browser from three parts: a full-screen screen that ties a view model's
 * state to a shared WebView, a page-status layer over that view, and a sliding panel whose content
 * depends on the post state. InAppBrowserScreen collects the view model's state flow. Whenever the
 * URL or the cookies in that state change, it applies the cookies and loads the URL into the
 * container's WebView. It also keeps the WebView's algorithmic darkening in step with the system
 * theme, and it lets Back walk the WebView history before closing. The layout itself is left to
 * FavoriteBrowserContent, which receives the same state holder.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.bridge.LifecycleEventHandler
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.favorite.screen.FavoriteBrowserContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.holder.EmojiMetadataRepo
import com.mimeza.fromm.common.compose.components.bottomsheet.rememberBottomSheetController
import theme.LocalAppColors
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher
import live.LiveParam
import app.compose.util2.ComposeUtils
import com.mimeza.fromm.feature.inappweb.component.AttachmentPlaceholder
import com.mimeza.fromm.feature.inappweb.component.InAppWebView

/** Shows the web view unless the page failed, plus the overlay for the current page status. */
@Composable
fun PageStatusContent(state: InAppBrowserState, view: WebView, onRetry: () -> Unit, onBack: () -> Unit) {
    // On error the WebView is left out of composition, so only the placeholder is shown in its
    // place. The first commit's WebViewHost(view) is InAppWebView here.
    if (state.pageStatus != PageStatus.ERROR)
        InAppWebView(view)

    // Exactly one overlay is shown per status: a spinner over the WebView while loading, nothing
    // once loaded, and on error the placeholder stands alone.
    when (state.pageStatus) {
        PageStatus.LOADING -> ComposeUtils.LoadingSpinner(Modifier)
        PageStatus.LOADED -> {}
        // Every ERROR is shown as a network failure, because isNoNetwork is fixed to true. onRetry
        // and onBack are passed through unchanged.
        PageStatus.ERROR -> AttachmentPlaceholder(onRetry = onRetry, onBack = onBack, isNoNetwork = true)
    }
}

/**
 * This is the root screen of the in-app browser. The url parameter goes only to the effects
 * handler, while the page that is actually loaded comes from state.url.
 */
@Composable
fun InAppBrowserScreen(
    model: InAppBrowserViewModel = hiltViewModel(),
    url: String,
    webViewContainer: WebViewContainer,
    mediaPicker: MediaPickerLauncher,
    inAppBrowserImageChooser: EmojiMetadataRepo,
    downloadHelper: DownloadHelper,
    inAppBrowserNotificationHelper: PostBuilder,
    finish: () -> Unit,
    openBrowser: (String) -> Unit,
    openInAppBrowser: (String) -> Unit,
    logCrash: (Throwable) -> Unit,
    openLiveRoom: (LiveParam) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val ctx = LocalContext.current

    // The State object is kept, not just read, so the same holder can be handed to
    // FavoriteBrowserContent below; state reads through it.
    val uiState = model.stateFlow.collectAsStateWithLifecycle()
    val state by uiState
    val sheetState = rememberBottomSheetController()
    val liveSheetState = rememberBottomSheetController()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The effects handler is rebuilt only when one of the listed keys changes, so a new callback
    // or sheet controller from the caller yields a fresh handler.
    val onStateEvent = remember(model, webViewContainer, inAppBrowserNotificationHelper, inAppBrowserImageChooser, ctx, mediaPicker, url, logCrash, finish, openBrowser, openInAppBrowser, openLiveRoom, downloadHelper, showDialog, showSnackBar, sheetState, liveSheetState) { InAppBrowserEffects(model, webViewContainer, inAppBrowserNotificationHelper, inAppBrowserImageChooser, ctx, mediaPicker, url, finish, openBrowser, openInAppBrowser, openLiveRoom, logCrash, downloadHelper, keyboardController, sheetState, liveSheetState, showDialog, showSnackBar) }
    LifecycleEventHandler(onCreate = onStateEvent)

    // Back steps through the page's history first, and closes the browser at its start.
    BackHandler {
        // Example: after opening page A and following a link to B, the first Back returns to A and
        // the second calls finish().
        if (webViewContainer.webView.canGoBack()) webViewContainer.webView.goBack() else finish()
    }

    // This effect runs again whenever the URL or the cookie list changes. Cookies are set before
    // loadUrl so the request for that URL can carry them. Each cookie is trimmed, so " a=1 " is
    // stored as "a=1", and flush() writes the cookie store out.
    LaunchedEffect(state.url, state.cookies) {
        webViewContainer.webView.let { webView ->
            if (state.cookies.isNotEmpty()) CookieManager.getInstance().apply { state.cookies.forEach { cookie -> setCookie(state.url, cookie.trim()) }; flush() }
            // An empty URL or about:blank loads nothing, which leaves the current page in place.
            if (state.url.isNotEmpty() && state.url != "about:blank") webView.loadUrl(state.url)
        }
    }

    val isDarkTheme = isSystemInDarkTheme()
    // The effect is keyed on the theme, so switching the system theme updates the setting without
    // recreating the WebView. Where the feature is unsupported, nothing is changed.
    LaunchedEffect(isDarkTheme) {
        // Let the web content follow the system theme where the WebView supports it
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webViewContainer.webView.settings, isDarkTheme)
        }
    }

    // The surface fills the screen but is inset by the system bars, so content is not drawn under
    // the status or navigation bar.
    Surface(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        color = LocalAppColors.current.background
    ) {
        // FavoriteBrowserContent receives both sheet controllers that the effects handler also
        // holds, so both act on the same sheets.
        FavoriteBrowserContent(webViewContainer, model, finish, sheetState, liveSheetState, uiState)
    }
}

/**
 * Wraps the post panel in enter and exit animations. visible drives the animation, while post only
 * chooses its direction: Create versus every other state.
 */
@Composable
fun InAppBrowserAnimatedContent(
    visible: Boolean,
    isLoaded: Boolean,
    showMembershipToggle: Boolean,
    post: InAppBrowserUiState,
    onClickBack: () -> Unit,
    onClickBoard: () -> Unit,
    onClickAttach: () -> Unit,
    onContentChange: (String, Int, Int) -> Unit,
    onClickSubmit: () -> Unit,
    onSearchHashtag: (String) -> Unit,
    onClearHashtag: () -> Unit,
    onClickVideoTrash: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onDragAndDropImage: (Int, Int) -> Unit,
    onClickImageTrash: (Int) -> Unit,
    onToggleMembership: () -> Unit,
    onClosePreview: () -> Unit,
    onDragStart: () -> Unit
) {
    // Back goes to onClickBack only while the panel is visible. Once the panel is hidden, this
    // handler is disabled and Back reaches other enabled handlers.
    BackHandler(enabled = visible, onBack = onClickBack)
    // A new post enters from and leaves toward the bottom edge. An edited one slides in and out
    // at the right edge, offset by its full size.
    AnimatedVisibility(
        visible = visible,
        enter = when (post) {
            is Create -> slideInVertically(initialOffsetY = { it })
            else -> slideInHorizontally(initialOffsetX = { it })
        },
        exit = when (post) {
            is Create -> slideOutVertically(targetOffsetY = { it })
            else -> slideOutHorizontally(targetOffsetX = { it })
        },
        content = inAppBrowserAnimatedContent(post, isLoaded, showMembershipToggle, onContentChange, onSearchHashtag, onClearHashtag, onClickBoard, onClickAttach, onClickBack, onClickSubmit, onClickThumbnail, onClickImageTrash, onClickVideoTrash, onDragAndDropImage, onToggleMembership, onClosePreview, onDragStart),
    )
}
