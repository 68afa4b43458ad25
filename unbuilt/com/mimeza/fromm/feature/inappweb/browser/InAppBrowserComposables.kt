package com.mimeza.fromm.feature.inappweb.browser

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.bridge.LifecycleEventHandler
import app.compose.util2.LoadingSpinner
import app.holder.EmojiMetadataRepo
import app.task.TaskDispatcher
import theme.LocalAppColors
import com.mimeza.fromm.common.compose.components.bottomsheet.rememberBottomSheetController
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.feature.favorite.screen.FavoriteBrowserContent
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.component.AttachmentPlaceholder
import com.mimeza.fromm.feature.inappweb.component.WebViewHost
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher

/** Shows the web view unless the page failed, plus the overlay for the current page status. */
@Composable
fun PageStatusContent(state: InAppBrowserState, view: WebView, onRetry: () -> Unit, onBack: () -> Unit) {
    // On error the WebView is left out of composition, so only the placeholder is shown in its
    // place.
    if (state.pageStatus != PageStatus.ERROR)
        WebViewHost(view = view)

    // LOADED draws nothing over the page, and the error placeholder always reports a network
    // failure, whatever caused the error.
    when (state.pageStatus) {
        PageStatus.LOADING -> LoadingSpinner()
        PageStatus.LOADED -> {}
        PageStatus.ERROR -> AttachmentPlaceholder(onRetry = onRetry, onBack = onBack, isNoNetwork = true)
    }
}

/**
 * Screen that connects the view model, the shared WebView and the host callbacks, and loads the
 * URL held in state.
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
    openLiveRoom: (ExtractedSkitData) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (SnackBarState) -> Unit
) {
    val ctx = LocalContext.current
    val uriHandler = LocalUriHandler.current

    val state by model.uiState.collectAsStateWithLifecycle()
    val sheetState = rememberBottomSheetController()
    val liveSheetState = rememberBottomSheetController()

    // Every input is a key, so the lifecycle handler is rebuilt when any dependency changes
    // instead of keeping stale callbacks.
    val onStateEvent = remember(model, webViewContainer, inAppBrowserNotificationHelper, inAppBrowserImageChooser, ctx, mediaPicker, url, logCrash, finish, openBrowser, openInAppBrowser, openLiveRoom, downloadHelper, showDialog, showSnackBar, uriHandler, sheetState, liveSheetState) { InAppBrowserEffects(model, webViewContainer, inAppBrowserNotificationHelper, inAppBrowserImageChooser, ctx, mediaPicker, url, logCrash, finish, openBrowser, openInAppBrowser, openLiveRoom, downloadHelper, showDialog, showSnackBar, uriHandler, sheetState, liveSheetState) }
    LifecycleEventHandler(onEvent = onStateEvent)

    // Remembered so back handling keeps one callback across recompositions until the container or
    // finish changes.
    BackHandler(onBack = remember(webViewContainer, finish) { TaskDispatcher(28, webViewContainer, finish) })

    // Runs again when the URL or cookies change. Cookies are set and flushed before loadUrl so the
    // first request already sends them. An empty URL or about:blank loads nothing.
    LaunchedEffect(state.url, state.cookies) {
        webViewContainer.webView.let { webView ->
            if (state.cookies.isNotEmpty()) CookieManager.getInstance().apply { state.cookies.forEach { cookie -> setCookie(state.url, cookie.trim()) }; flush() }
            if (state.url.isNotEmpty() && state.url != "about:blank") webView.loadUrl(state.url)
        }
    }

    val isDarkTheme = isSystemInDarkTheme()
    // Keyed on the theme, so switching system dark mode updates the setting without recreating the
    // WebView.
    LaunchedEffect(isDarkTheme) {
        // Let the web content follow the system theme where the WebView supports it
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webViewContainer.webView.settings, isDarkTheme)
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        color = LocalAppColors.current.background
    ) {
        FavoriteBrowserContent(webViewContainer, model, finish, sheetState, liveSheetState, state)
    }
}

@Composable
fun InAppBrowserAnimatedContent(
    visible: Boolean,
    canGoBack: Boolean,
    canGoForward: Boolean,
    ContentStateB: InAppBrowserUiState,
    onBackPressed: () -> Unit,
    onForward: () -> Unit,
    onDownload: () -> Unit,
    topBar: @Composable RowScope.() -> Unit,
    onLoadFinished: () -> Unit,
    onNavigate: (String) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onClose: (ExtractedSkitData) -> Unit,
    onLoadStarted: (String?, Bitmap?) -> Unit,
    onCopyLink: (String) -> Unit,
    onError: () -> Unit,
    onPageLoaded: () -> Unit,
    onPageError: () -> Unit
) {
    // Enabled only while visible, so a hidden panel does not take back presses meant for the
    // screen below.
    BackHandler(enabled = visible, onBack = onBackPressed)
    // Content enters from and leaves toward the bottom edge. Other states slide in and out at the
    // right edge, offset by their full size.
    AnimatedVisibility(
        visible = visible,
        enter = when (ContentStateB) {
            is InAppBrowserUiState.Content -> slideInVertically(initialOffsetY = { it })
            else -> slideInHorizontally(initialOffsetX = { it })
        },
        exit = when (ContentStateB) {
            is InAppBrowserUiState.Content -> slideOutVertically(targetOffsetY = { it })
            else -> slideOutHorizontally(targetOffsetX = { it })
        }
    ) {
        InAppBrowserContent(browserState = ContentStateB, canGoBack = canGoBack, canGoForward = canGoForward, topBar = topBar, onLoadFinished = onLoadFinished, onNavigate = onNavigate, onRefresh = onRefresh, onBack = onBack, onBackPressed = onBackPressed, onForward = onForward, onDownload = onDownload, onClose = onClose, onCopyLink = onCopyLink, onError = onError, onPageLoaded = onPageLoaded, onPageError = onPageError) { st, bm -> onLoadStarted(st, bm) }
    }
}
