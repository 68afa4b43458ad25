package com.mimeza.fromm.feature.inappweb.browser;

import androidx.compose.runtime.Composer;

/**
 * Captures every argument of InAppBrowserAnimatedContent so the same call can be repeated when
 * Compose restarts the group.
 */
public final class InAppBrowserScreenLambda implements xa.n_2 {
    public final boolean showImageViewer;
    public final boolean showLoading;
    public final boolean showError;
    public final InAppBrowserUiState uiState;
    public final xa.a_2 onBack;
    public final xa.a_2 onClose;
    public final xa.a_2 onRefresh;
    public final xa.o_2 content;
    public final xa.a_2 onClickAddImage;
    public final xa.k onDeleteImage;
    public final xa.a_2 onClickSubmit;
    public final xa.a_2 onToggleAccessLevel;
    public final xa.k onClickThumbnail;
    public final xa.n_2 onDownload;
    public final xa.k onSearchHashtag;
    public final xa.a_2 onDismissImageViewer;
    public final xa.a_2 onTrashVideo;
    public final xa.a_2 onRetry;

    /**
     * The changed flags given here are not stored; invoke supplies fresh flags on each restart.
     */
    public InAppBrowserScreenLambda(boolean showImageViewer, boolean showLoading, boolean showError,
            InAppBrowserUiState uiState, xa.a_2 onBack, xa.a_2 onClose, xa.a_2 onRefresh, xa.o_2 content,
            xa.a_2 onClickAddImage, xa.k onDeleteImage, xa.a_2 onClickSubmit, xa.a_2 onToggleAccessLevel,
            xa.k onClickThumbnail, xa.n_2 onDownload, xa.k onSearchHashtag, xa.a_2 onDismissImageViewer,
            xa.a_2 onTrashVideo, xa.a_2 onRetry, int changed) {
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
        Composer composer = (Composer) obj;
        // Flags are rebuilt on every restart rather than carried over from the original call.
        int changed = androidx.compose.runtime.b_2.E(1);
        // Arguments must keep the composable's parameter order. Many callbacks share xa.a_2 or
        // xa.k, so a swapped pair still compiles but binds the wrong handler.
        InAppBrowserComposables.InAppBrowserAnimatedContent(this.showImageViewer, this.showLoading, this.showError,
                this.uiState, this.onBack, this.onClose, this.onRefresh, this.content, this.onClickAddImage,
                this.onDeleteImage, this.onClickSubmit, this.onToggleAccessLevel, this.onClickThumbnail,
                this.onDownload, this.onSearchHashtag, this.onDismissImageViewer, this.onTrashVideo, this.onRetry,
                composer, changed);
        return ka.g_2.a;
    }
}
