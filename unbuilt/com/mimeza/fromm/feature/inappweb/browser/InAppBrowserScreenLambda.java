/*
 * Holds the eighteen arguments of InAppBrowserComposables.InAppBrowserAnimatedContent so the call
 * can be replayed from a Compose restart. These are three visibility flags, the UI state, a
 * content slot and a set of event callbacks. The constructor fills each final field once. invoke
 * casts its first argument to Composer, computes changed flags and forwards the fields in
 * declaration order, then returns Unit.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import androidx.compose.runtime.Composer;

public final class InAppBrowserScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The three booleans are copies taken at construction, so later changes in the caller do not
     * reach this object; only a new instance carries new values.
     */
    public final boolean showImageViewer;
    public final boolean showLoading;
    public final boolean showError;
    /**
     * uiState is kept as a reference and is not copied.
     */
    public final InAppBrowserUiState uiState;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onRefresh;
    /**
     * The only Function3 field, a three-argument content slot passed through unchanged.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function0 onClickAddImage;
    /**
     * This is a raw Function1, so nothing here checks what argument it is called with; the same
     * holds for onClickThumbnail and onSearchHashtag.
     */
    public final kotlin.jvm.functions.Function1 onDeleteImage;
    public final kotlin.jvm.functions.Function0 onClickSubmit;
    public final kotlin.jvm.functions.Function0 onToggleAccessLevel;
    public final kotlin.jvm.functions.Function1 onClickThumbnail;
    /**
     * The only Function2 callback, taking two arguments.
     */
    public final kotlin.jvm.functions.Function2 onDownload;
    public final kotlin.jvm.functions.Function1 onSearchHashtag;
    public final kotlin.jvm.functions.Function0 onDismissImageViewer;
    public final kotlin.jvm.functions.Function0 onTrashVideo;
    public final kotlin.jvm.functions.Function0 onRetry;

    /**
     * All values are stored unchanged and unchecked, so a null callback fails only when the
     * composable calls it.
     */
    public InAppBrowserScreenLambda(boolean showImageViewer, boolean showLoading, boolean showError,
            InAppBrowserUiState uiState, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function3 content,
            kotlin.jvm.functions.Function0 onClickAddImage, kotlin.jvm.functions.Function1 onDeleteImage, kotlin.jvm.functions.Function0 onClickSubmit, kotlin.jvm.functions.Function0 onToggleAccessLevel,
            kotlin.jvm.functions.Function1 onClickThumbnail, kotlin.jvm.functions.Function2 onDownload, kotlin.jvm.functions.Function1 onSearchHashtag, kotlin.jvm.functions.Function0 onDismissImageViewer,
            kotlin.jvm.functions.Function0 onTrashVideo, kotlin.jvm.functions.Function0 onRetry, int changed) {
        this.showImageViewer = showImageViewer;
        this.showLoading = showLoading;
        this.showError = showError;
        this.uiState = uiState;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.content = content;
        this.onClickAddImage = onClickAddImage;
        this.onDeleteImage = onDeleteImage;
        this.onClickSubmit = onClickSubmit;
        this.onToggleAccessLevel = onToggleAccessLevel;
        this.onClickThumbnail = onClickThumbnail;
        this.onDownload = onDownload;
        this.onSearchHashtag = onSearchHashtag;
        this.onDismissImageViewer = onDismissImageViewer;
        this.onTrashVideo = onTrashVideo;
        this.onRetry = onRetry;
    }

    // Recomposition restart: re-invokes the animated content with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument other than a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        // The flags are rebuilt on each replay from the fixed value 1 by Compose's
        // updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments must keep the composable's parameter order. Many callbacks share kotlin.jvm.functions.Function0 or
        // kotlin.jvm.functions.Function1, so a swapped pair still compiles but binds the wrong handler.
        InAppBrowserComposables.InAppBrowserAnimatedContent(this.showImageViewer, this.showLoading, this.showError,
                this.uiState, this.onBack, this.onClose, this.onRefresh, this.content, this.onClickAddImage,
                this.onDeleteImage, this.onClickSubmit, this.onToggleAccessLevel, this.onClickThumbnail,
                this.onDownload, this.onSearchHashtag, this.onDismissImageViewer, this.onTrashVideo, this.onRetry,
                composer, changed);
        // Unit satisfies Function2's Object return type.
        return kotlin.Unit.INSTANCE;
    }
}
