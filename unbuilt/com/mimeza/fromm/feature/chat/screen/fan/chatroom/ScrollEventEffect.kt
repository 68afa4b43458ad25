/*
 * Carries out one ChatRoomEvent against UI objects the caller passes in: list scrolling, audio
 * download and playback, clipboard copy, a storage permission request and the keyboard. Audio
 * playback callbacks report back through viewModel.handleIntent, and the download gets handlers
 * bound to viewModel.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.Manifest
import android.content.ClipData
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.platform.i_2
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import app.compose.util.ComposeScreens

/** 스크롤, 오디오, 클립보드, 권한, 키보드 관련 화면 이벤트를 처리한다. */
fun scrollEventEffect(
    currentScroll: ChatRoomEvent,
    lazyListState: LazyListState,
    screenHeight: Float,
    downloadHelper: DownloadHelper,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, *>,
    audioPlayer: MediaPlayerController,
    clipboard: Clipboard,
    keyboardController: SoftwareKeyboardController?,
    viewModel: FanChatRoomViewModel,
) {
    when (currentScroll) {
        is ScrollToCenter -> {
            // A negative viewIndex means nothing is scrolled.
            if (currentScroll.viewIndex >= 0) {
                // 항목이 보이면 뷰포트 높이의 절반, 아니면 화면 높이의 절반만큼 올려 가운데에 둔다
                val toCenterY = if (lazyListState.h().n > 0) {
                    // Keeps the low 32 bits of the Long from e() before converting to Int.
                    val height = lazyListState.h().e().and(4294967295).toInt()
                    // This is integer division, so a height of 1001 gives 500.
                    height / 2
                } else {
                    // The value is truncated before halving, so 1920.7f gives 1920, then 960.
                    screenHeight.toInt() / 2
                }
                // The negative offset puts the item toCenterY pixels below the top, e.g. 960 for a
                // 1920 height, and the jump happens at the next layout pass without animation.
                lazyListState.requestScrollToItem(
                    index = currentScroll.viewIndex,
                    scrollOffset = -toCenterY
                )
            }
        }
        ScrollToBottom -> {
            lazyListState.requestScrollToItem(
                index = 0,
                scrollOffset = 0
            )
        }
        is DownloadAudio -> {
            // Sends a Cookie header whose value is ComposeScreens.textBuffer; the last three
            // arguments are handlers bound to viewModel.
            downloadHelper.enqueueDownload(
                currentScroll.audioUrl,
                listOf(Pair("Cookie", ComposeScreens.textBuffer)),
                MediaKind.AUDIO,
                ChatRoomEventDispatcher(viewModel, 2),
                ChatRoomEventDispatcher(viewModel, 3),
                LifecycleEffectHandler(viewModel, 5)
            )
        }
        RequestStoragePermission -> {
            // The grant result goes to the launcher's registered callback, not here.
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PauseAudio -> {
            // This local shadows the audioPlayer parameter, and a null mediaPlayer skips the
            // pause.
            val audioPlayer = audioPlayer.mediaPlayer
            audioPlayer?.pause()
        }
        ResumeAudio -> {
            val audioPlayer = audioPlayer.mediaPlayer
            audioPlayer?.start()
        }
        StopAudio -> {
            // Stops through the controller itself rather than through its mediaPlayer.
            audioPlayer.stop()
        }
        is PlayAudio -> {
            // Player callbacks become view model intents, and AudioPrepared pairs this event's
            // messageId with the reported duration.
            audioPlayer.play(
                resource = currentScroll.resource,
                position = currentScroll.position,
                onPrepared = { duration ->
                    viewModel.handleIntent(
                        ChatRoomAction.OnAudioEvent.AudioPrepared(
                            audioMessageId = currentScroll.messageId,
                            duration = duration)
                    )
                },
                onCompleted = {
                    viewModel.handleIntent(ChatRoomAction.OnAudioEvent.AudioPlayCompleted)
                },
                onError = {
                    viewModel.handleIntent(ChatRoomAction.OnAudioEvent.AudioPlayingError(it))
                }
            )
        }
        is CopyMessageEvent -> {
            // Builds a plain text clip with an empty label.
            val clip = ClipData.newPlainText("", currentScroll.content)
            (clipboard as i_2).a.a.setPrimaryClip(clip)
        }
        ControlKeyboard -> {
            // Nothing happens when no keyboard controller is available.
            if (keyboardController != null) {
                (keyboardController as i0_2).a()
            }
        }
    }
}
