/*
 * Carries out chat room intents that need Compose or platform objects the view model does not
 * hold. Most branches pass their work straight to a supplied object. ScrollToTop is the exception:
 * it measures and may wait before it animates. PlayAudio reports back to the view model by sending
 * OnAudioPrepared, OnAudioCompleted or OnAudioError for the same message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.Manifest
import android.content.ClipData
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.analytics.event.ChatMessages
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.unit.Density
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * One intent of the room's view model: the list scrolls, the gallery, recorder or player starts, the
 * keyboard shows or hides, a message is copied.
 */
internal suspend fun handleChatRoomIntent(
    intent: ChatRoomIntent,
    lazyListState: LazyListState,
    screenHeight: Float,
    density: Density,
    isImeVisible: Boolean,
    uploadMediaManager: ChatMessages,
    startRecording: (String) -> Unit,
    stopRecording: () -> Unit,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>?,
    audioPlayer: MediaPlayerController,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    clipboard: Clipboard,
    state: State<ArtiChatRoomState>,
    viewportHeightWithKeyboard: MutableIntState,
    viewModel: ArtiChatRoomViewModel,
) {
    when (intent) {
        is ScrollToStart -> {
            // requestScrollToItem makes the jump on the next measure pass without animating, so
            // this branch does not suspend.
            lazyListState.requestScrollToItem(0, 0)
        }

        is ScrollToCenter -> {
            with(intent.position) {
                // Negative positions are ignored, and nothing scrolls.
                if (this >= 0) {
                    // The offset is half the list viewport when the list has items, otherwise half
                    // the screen height. For example, a 1600 px viewport gives 800, and the offset
                    // of -800 places the item's leading edge at the middle of the viewport.
                    val viewportEdge = if (lazyListState.layoutInfo.totalItemsCount > 0)
                        lazyListState.layoutInfo.viewportSize.height / 2
                    else
                        screenHeight.toInt() / 2
                    lazyListState.requestScrollToItem(this, -viewportEdge)
                }
            }
        }

        is ScrollToTop -> {
            if (intent.position >= 0) {
                // This is the target item's height if it is visible, otherwise 0. An off-screen
                // item is then positioned by its leading edge alone.
                val itemOffset = lazyListState.visibleItemSize(intent.position) ?: 0

                // ExpandedChatListBottomPadding is converted from dp to whole pixels for the
                // current density.
                val topBarHeight = with(density) { ExpandedChatListBottomPadding.toPx() }.roundToInt()

                // 컴포저 텍스트 모드시 BottomSheet 오픈 딜레이 처리 x
                if (!isImeVisible && !state.value.emoticonState.showPicker) {
                    delay(500)
                }

                // This is read after the delay, so a viewport height that changed while a sheet
                // opened is used. For example, a viewport of 2000, padding of 150 and item of 300
                // give -(2000 - 150 - 300) = -1550, which puts the item's far edge at 1850, just
                // inside the padding.
                val yOffset = -(viewportHeightWithKeyboard.intValue - topBarHeight - itemOffset)

                // Any exception from the animation, including its interruption by another scroll,
                // is discarded, so the handler returns normally.
                runCatching {
                    lazyListState.animateScrollToItem(intent.position, yOffset)
                }
            }
        }

        is PickMedia -> {
            uploadMediaManager.upload(
                viewModel::onMediaSelected,
                intent.imageOnly
            )
        }

        is StartRecording -> {
            startRecording(intent.filePath)
        }

        is StopRecording -> {
            stopRecording()
        }

        is RequestRecordPermission -> {
            // Does nothing when no launcher is supplied; the grant result goes to the callback the
            // launcher was registered with.
            requestPermissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
        }

        is PauseAudio -> {
            // Pause and resume act on the controller's underlying player and do nothing while it
            // is null; stop goes through the controller itself.
            audioPlayer.mediaPlayer?.pause()
        }

        is ResumeAudio -> {
            audioPlayer.mediaPlayer?.start()
        }

        is StopAudio -> {
            audioPlayer.stop()
        }

        is PlayAudio -> {
            // Each callback captures intent.message so the view model can tell which message's
            // audio was prepared, finished or failed.
            audioPlayer.play(
                intent.resource,
                intent.position,
                { viewModel.send(OnAudioPrepared(intent.message)) },
                { viewModel.send(OnAudioCompleted(intent.message)) },
                { viewModel.send(OnAudioError(intent.message)) }
            )
        }

        is HideKeyboard -> {
            keyboardController?.hide()
            focusRequester.freeFocus()
        }

        is ShowKeyboard -> {
            keyboardController?.show()
            focusRequester.requestFocus()
        }

        is CopyMessage -> {
            val clipData = ClipData.newPlainText(
                "",
                intent.content
            )

            // Clipboard.setClipEntry suspends, so this branch also needs the suspending caller.
            clipboard.setClipEntry(clipData.toClipEntry())
        }
    }
}

/** The height of the list item at [index] while it is laid out; null when it is not on screen. */
private fun LazyListState.visibleItemSize(index: Int): Int? = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.size
