/*
 * Builds the browser's post-editing content as a composable lambda with an AnimatedVisibilityScope
 * receiver. The function itself is not composable, so it can be called outside composition.
 * Nothing is drawn until the caller runs the returned lambda. The theme colour is read through
 * LocalAppColors only when that lambda composes. The function keeps no state of its own: the UI
 * state, the load flag, the membership flag and every callback are captured and handed on.
 */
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
    isLoaded: Boolean,
    showMembershipToggle: Boolean,
    onContentChange: (String, Int, Int) -> Unit,
    onSearchHashtag: (String) -> Unit,
    onClearHashtag: () -> Unit,
    onClickBoard: () -> Unit,
    onClickAttach: () -> Unit,
    onClickBack: () -> Unit,
    onClickSubmit: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onClickImageTrash: (Int) -> Unit,
    onClickVideoTrash: () -> Unit,
    onDragAndDropImage: (Int, Int) -> Unit,
    onToggleMembership: () -> Unit,
    onClosePreview: () -> Unit,
    onDragStart: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Every argument is forwarded by name without change. A new PostScreen parameter therefore
        // also needs a matching parameter on this function.
        PostScreen(
            state = browserState,
            isLoaded = isLoaded,
            showMembershipToggle = showMembershipToggle,
            onContentChange = onContentChange,
            onSearchHashtag = onSearchHashtag,
            onClearHashtag = onClearHashtag,
            onClickBoard = onClickBoard,
            onClickAttach = onClickAttach,
            onClickBack = onClickBack,
            onClickSubmit = onClickSubmit,
            onClickThumbnail = onClickThumbnail,
            onClickImageTrash = onClickImageTrash,
            onClickVideoTrash = onClickVideoTrash,
            onDragAndDropImage = onDragAndDropImage,
            onToggleMembership = onToggleMembership,
            onClosePreview = onClosePreview,
            onDragStart = onDragStart
        )
    }
}
