package com.mimeza.fromm.feature.favorite.screen

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.util2.ComposeUtils
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.browser.BrowserActionDispatcher
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserAnimatedContent
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.browser.MoveImage
import com.mimeza.fromm.feature.inappweb.browser.PageStatusContent
import com.mimeza.fromm.feature.inappweb.browser.PostContentChanged
import com.mimeza.fromm.feature.inappweb.browser.ViewModelDispatchLambda
import com.mimeza.fromm.feature.inappweb.component.bottomsheet.BottomSheetContent
import com.mimeza.fromm.feature.inappweb.component.bottomsheet.SelectFeedBoardBottomSheet
import theme.LocalAppColors

/**
 * The in-app browser's body, in source form: the first commit's `FavoriteBrowserContent` (type 1;
 * its composer-form original waits in unbuilt/, beside the favourite grid it also holds as type 0).
 * The page status is drawn first, then the animated post composer, the loading spinner, the board
 * sheet and the media sheet, in that order; each callback is kept per view model across
 * recompositions.
 */
@Composable
fun FavoriteBrowserContent(
    webViewContainer: WebViewContainer,
    viewModel: InAppBrowserViewModel,
    onDismiss: () -> Unit,
    boardSheet: BottomSheetController,
    mediaSheet: BottomSheetController,
    state: State<InAppBrowserState>,
) {
    val onRetry = remember(viewModel) { ViewModelDispatchLambda(viewModel, 7) }
    // This one is kept per dismiss callback, not per view model.
    val onBack = remember(onDismiss) { { onDismiss() } }
    PageStatusContent(state.value, webViewContainer.webView, onRetry, onBack)
    val onClickBack = remember(viewModel) { ViewModelDispatchLambda(viewModel, 10) }
    val onClickBoard = remember(viewModel) { ViewModelDispatchLambda(viewModel, 11) }
    val onClickAttach = remember(viewModel) { ViewModelDispatchLambda(viewModel, 12) }
    val onContentChange = remember(viewModel) { { text: String, start: Int, end: Int -> viewModel.send(PostContentChanged(text, start, end)) } }
    val onClickSubmit = remember(viewModel) { ViewModelDispatchLambda(viewModel, 13) }
    val onSearchHashtag = remember(viewModel) { BrowserActionDispatcher(viewModel, 3) }
    val onClearHashtag = remember(viewModel) { ViewModelDispatchLambda(viewModel, 14) }
    val onClickVideoTrash = remember(viewModel) { ViewModelDispatchLambda(viewModel, 15) }
    val onClickThumbnail = remember(viewModel) { BrowserActionDispatcher(viewModel, 4) }
    val onDragAndDropImage = remember(viewModel) { { from: Int, to: Int -> viewModel.send(MoveImage(from, to)) } }
    val onClickImageTrash = remember(viewModel) { BrowserActionDispatcher(viewModel, 5) }
    val onToggleMembership = remember(viewModel) { ViewModelDispatchLambda(viewModel, 16) }
    val onClosePreview = remember(viewModel) { ViewModelDispatchLambda(viewModel, 17) }
    val onDragStart = remember(viewModel) { ViewModelDispatchLambda(viewModel, 18) }
    // This version's state holds no post while the composer is closed.
    state.value.post?.let { post ->
        InAppBrowserAnimatedContent(
            state.value.showPost, state.value.showPostContent, post.isMembershipPost, post,
            onClickBack, onClickBoard, onClickAttach, onContentChange, onClickSubmit, onSearchHashtag, onClearHashtag,
            onClickVideoTrash, onClickThumbnail, onDragAndDropImage, onClickImageTrash, onToggleMembership, onClosePreview, onDragStart,
        )
    }
    if (state.value.showLoading) {
        // While the composer shows, the spinner lies over it on the theme's border colour.
        val spinnerModifier = if (state.value.showPost) Modifier.background(LocalAppColors.current.border, RectangleShape) else Modifier
        ComposeUtils.LoadingSpinner(spinnerModifier)
    }
    val onSelectBoard = remember(viewModel) { BrowserActionDispatcher(viewModel, 6) }
    val onBoardSheetDismiss = remember(viewModel) { ViewModelDispatchLambda(viewModel, 19) }
    SelectFeedBoardBottomSheet(state.value.post?.selectedBoard?.id, state.value.post?.feedBoards.orEmpty(), boardSheet, onSelectBoard, onBoardSheetDismiss)
    val onChooseImages = remember(viewModel) { ViewModelDispatchLambda(viewModel, 20) }
    val onChooseVideo = remember(viewModel) { ViewModelDispatchLambda(viewModel, 8) }
    val onMediaSheetDismiss = remember(viewModel) { ViewModelDispatchLambda(viewModel, 9) }
    BottomSheetContent(mediaSheet, onChooseImages, onChooseVideo, onMediaSheetDismiss)
}
