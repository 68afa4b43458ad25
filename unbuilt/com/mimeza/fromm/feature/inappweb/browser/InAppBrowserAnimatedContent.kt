package com.mimeza.fromm.feature.inappweb.browser

import androidx.compose.animation.AnimatedVisibilityScope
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
