package com.mimeza.fromm.feature.inappweb.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feed.model.FeedBoard
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetContentWithCheckIcon
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetWithTitle
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheet

// The composer's two sheets, which the first commit's browser body (FavoriteBrowserContent) calls
// under minified names (`Utf8Processor.g`, `ArtiMapperKt.BottomSheetContent`) held nowhere.

/** The board sheet: each of the channel's boards, the selected one ticked; a tap selects it. */
@Composable
fun SelectFeedBoardBottomSheet(
    selectedBoardId: Long?,
    feedBoards: List<FeedBoard>,
    bottomSheetController: BottomSheetController,
    onSelect: (FeedBoard) -> Unit,
    onDismiss: () -> Unit,
) {
    DefaultBottomSheet(bottomSheetController = bottomSheetController, onDismiss = onDismiss) {
        BottomSheetWithTitle(stringResource(R.string.chat_setting_change_feed_board_bottom_sheet_title)) {
            feedBoards.forEachIndexed { index, board ->
                BottomSheetContentWithCheckIcon(board.name, board.id == selectedBoardId, index < feedBoards.lastIndex) {
                    onSelect(board)
                    onDismiss()
                }
            }
        }
    }
}

/** The media sheet: images ([onPrimaryClick]) or a video ([onSecondaryClick]). */
@Composable
fun BottomSheetContent(
    bottomSheetController: BottomSheetController,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    DefaultBottomSheet(bottomSheetController = bottomSheetController, onDismiss = onDismiss) {
        BottomSheetContentWithCheckIcon(stringResource(R.string.mediabox_tab_photos), false, true, onPrimaryClick)
        BottomSheetContentWithCheckIcon(stringResource(R.string.mediabox_tab_videos), false, false, onSecondaryClick)
    }
}
