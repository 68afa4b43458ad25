package com.mimeza.fromm.feature.chat.screen.arti.reply

import android.content.ClipData
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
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
    density: c0.c_2,
    isImeVisible: Boolean,
    focusRequester: FocusRequester,
    state: () -> ReplyState,
    viewportHeightWithKeyboard: () -> Int,
) {
    when (event) {
        CacheDirectoryImplFlush -> {
            replyListState.j(0, 0)
        }
        is CacheDirectoryImplFallback -> {
            artiPagerState.q(event.pageIndex)
        }
        is ContentNegotiationConfig -> {
            // Falls back to 0 when no size is available for event.position.
            val itemSize = replyListState.itemSizeOrNull(event.position) ?: 0

            // The keyboard call is skipped while the emoticon panel is open.
            if (state().emoticonState.isOpen.not()) {
                keyboardController?.b()
            }

            val panelHeightValue = density.Z(PanelHeight).roundToInt()
            if (isImeVisible.not()) {
                // Waits before scrolling while the keyboard is not yet visible.
                delay(500L)
            }

            // The viewport height is read after the optional delay, so it reflects the layout
            // after the wait. For example, a viewport of 2000, a panel of 300 and an item of 150
            // give -(2000 - 300 - 150) = -1550.
            val scrollOffset =
                -(viewportHeightWithKeyboard() - panelHeightValue - itemSize)
            // Any exception from the scroll call is discarded, so the effect always returns
            // normally.
            runCatching {
                replyListState.f(event.position, scrollOffset)
            }
        }
        is CacheDirectoryImplEchoClient -> {
            // The clip label is empty. The cast requires this Clipboard implementation; any other
            // throws ClassCastException.
            val data = ClipData.newPlainText("", event.content)
            (clipboard as androidx.compose.ui.platform.i_2).a.a.setPrimaryClip(data)
        }
        EffectCollectorThree -> {
            keyboardController?.a()
            focusRequester.b()
        }
    }
}
