/*
 * Routes each BroadcastViewAction to its effect. Stream events become view-model actions, while
 * scrolling, clipboard copy, reconnection and stream stop act directly on the UI objects passed
 * in. Current BroadcastState is read through the MutableState at call time, both for the host id
 * and for the message list. Being suspend, it must run in a coroutine, and the scroll branch
 * returns only after the animation ends.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.mimeza.fromm.feature.live.utils.LiveMessage
import com.mimeza.fromm.feature.live.utils.rootencoder.RootEncoderCameraController
import live.room.model.Chat
import live.room.model.DeletedEvent
import live.room.model.LikedEvent
import live.room.model.ParticipantsEvent
import live.room.model.StateEvent

/**
 * 방송 화면 액션 처리 (스트림 이벤트 전달, 스크롤, 복사, 재연결, 송출 중지)
 */
internal suspend fun handleBroadcastAction(
    action: BroadcastViewAction,
    viewModel: BroadcastViewModel,
    lazyListState: LazyListState,
    context: Context,
    cameraController: LiveMessage,
    state: MutableState<BroadcastState>,
) {
    when (action) {
        is ConsumeStream -> {
            val event = action.liveStream

            // Event types that match no branch here are dropped without any effect.
            when (event) {
                is LikedEvent -> {
                    viewModel.action(OnLikedChanged(event.count))
                }
                is ParticipantsEvent -> {
                    // 참가자 수는 로그로만 남김
                    Log.d("BroadcastScreen", "Participants: ${event.count}")
                }
                is StateEvent -> {
                    viewModel.action(OnLiveStateChanged(event.state))
                }
                is Chat -> {
                    // The host id comes from the live room in the state's current value, so a chat
                    // whose userId equals it is never passed to the view model.
                    val messageData = event.message
                    // 크리에이터 본인 메시지는 제외
                    if (messageData.userId != state.value.liveRoom.host.userId) {
                        viewModel.action(OnMessageReceived(messageData))
                    }
                }
                is DeletedEvent -> {
                    // 메시지 삭제 처리 (OnMessageDeleted Intent로 전달)
                    viewModel.action(OnMessageDeleted(event.messageId))
                }
            }
        }

        ScrollToBottom -> {
            val lastIndex = state.value.messages.lastIndex
            // lastIndex is -1 for an empty list, so this guard skips scrolling rather than asking
            // for index -1; with 5 messages it scrolls to index 4.
            if (lastIndex >= 0) {
                lazyListState.animateScrollToItem(lastIndex)
            }
        }

        // 메시지 복사
        is CopyMessage -> {
            // The safe cast gives null if the service is not a ClipboardManager, and the null-safe
            // call below then copies nothing.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as? ClipboardManager
            val clip = ClipData.newPlainText("label", action.content)
            clipboard?.setPrimaryClip(clip)
        }

        // 재연결 처리
        is Reconnect -> {
            viewModel.action(StartReconnection())
        }

        // cameraController must be a RootEncoderCameraController or the cast throws; a null stream
        // means nothing is stopped.
        MyProfileViewModel -> {
            (cameraController as RootEncoderCameraController).stream?.stopStream()
        }
    }
}
