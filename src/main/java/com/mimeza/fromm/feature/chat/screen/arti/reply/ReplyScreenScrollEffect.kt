/*
 * Carries out one ReplyScrollEvent on the Compose side. It scrolls the reply list or the arti
 * pager, shows or hides the keyboard, or copies text to the clipboard. The fan-reply branch may
 * suspend for 500 ms before it scrolls, and it reads the viewport height through a lambda after
 * that wait.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import android.content.ClipData
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import lazylist.itemSizeOrNull
import kotlin.math.roundToInt

@Suppress("LongParameterList", "UseElvisOperator")
internal suspend fun ReplyScreenScrollEffect(
    event: ReplyScrollEvent,
    replyListState: LazyListState,
    artiPagerState: PagerState,
    clipboard: Clipboard,
    keyboardController: SoftwareKeyboardController?,
    density: Density,
    isImeVisible: Boolean,
    focusRequester: FocusRequester,
    state: () -> ReplyState,
    viewportHeightWithKeyboard: () -> Int,
) {
    when (event) {
        CacheDirectoryImplFlush -> {
            replyListState.scrollToItem(0, 0)
        }
        is ScrollToArtiMessage -> {
            artiPagerState.scrollToPage(event.position)
        }
        is ScrollToFanReply -> {
            // Falls back to 0 when itemSizeOrNull gives null.
            val itemSize = replyListState.itemSizeOrNull(event.position) ?: 0

            if (state().emoticonState.showPicker.not()) {
                keyboardController?.show()
            }

            val panelHeightValue = with(density) { PanelHeight.dp.toPx() }.roundToInt()
            if (isImeVisible.not()) {
                // Waits before scrolling while the keyboard is not yet visible.
                delay(500L)
            }

            // Example: a viewport of 1600, a panel of 200 and an item of 150 give -1250. The
            // item's top then sits 1250 px down and its bottom at 1400, just above the panel.
            val scrollOffset =
                -(viewportHeightWithKeyboard() - panelHeightValue - itemSize)
            // Any exception thrown by the scroll is caught and dropped.
            runCatching {
                replyListState.scrollToItem(event.position, scrollOffset)
            }
        }
        is CopyMessage -> {
            // The clip label is empty.
            val data = ClipData.newPlainText("", event.content)
            clipboard.nativeClipboard.setPrimaryClip(data)
        }
        HideKeyboard -> {
            // With a null keyboardController, only freeFocus runs.
            keyboardController?.hide()
            focusRequester.freeFocus()
        }
    }
}
