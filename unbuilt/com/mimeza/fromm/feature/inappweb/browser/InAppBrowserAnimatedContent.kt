package com.mimeza.fromm.feature.inappweb.browser

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideInHorizontally
import androidx.activity.compose.BackHandler
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mimeza.fromm.feature.inappweb.component.PostScreen
import theme.LocalAppColors

// Content of the browser's AnimatedVisibility: a full-size, themed box holding the post screen.
internal fun inAppBrowserAnimatedContent(
    browserState: InAppBrowserUiState,
    canGoBack: Boolean,
    canGoForward: Boolean,
    topBar: Function3<Any?, Any?, Any?, Unit>,
    onNavigate: (String) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onForward: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onClose: (String) -> Unit,
    onOpenExternal: (String) -> Unit,
    onCopyLink: () -> Unit,
    onPageChanged: (String, String) -> Unit,
    onError: () -> Unit,
    onLoadStarted: () -> Unit,
    onLoadFinished: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Every argument is passed to PostScreen unchanged; this function only adds the full-size
        // themed background and top-start alignment. LocalAppColors is read when the returned
        // lambda runs inside composition, not when this function is called, so the colour follows
        // the theme in effect there. The lambda captures the arguments, so new values need a new
        // call.
        PostScreen(
            browserState = browserState,
            canGoBack = canGoBack,
            canGoForward = canGoForward,
            topBar = topBar,
            onNavigate = onNavigate,
            onRefresh = onRefresh,
            onBack = onBack,
            onForward = onForward,
            onShare = onShare,
            onDownload = onDownload,
            onClose = onClose,
            onOpenExternal = onOpenExternal,
            onCopyLink = onCopyLink,
            onPageChanged = onPageChanged,
            onError = onError,
            onLoadStarted = onLoadStarted,
            onLoadFinished = onLoadFinished
        )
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
