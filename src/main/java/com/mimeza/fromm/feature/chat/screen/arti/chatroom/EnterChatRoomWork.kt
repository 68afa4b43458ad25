package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.lifecycle.viewModelScope
import app.chat.message.InfoMessage
import app.chat.message.InfoMessage.InfoType
import com.mimeza.fromm.core.model.common.OnboardingType
import com.mimeza.fromm.domain.chat.usecases.OnboardingParam
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Enters the room: its detail, the artist's level and its newest messages, then the room's stream, the
 * scroll to the last read message (or the newest) and the emoticons with their onboarding.
 */
internal suspend fun ArtiChatRoomViewModel.enterChatRoomWork(
    hostChatRoomId: String,
    chatRoomId: String,
) {
    reduceState { it.copy(isLoading = true) }
    // coroutineScope returns only after both loads finish, so isLoading is cleared after the
    // emoticon state too.
    coroutineScope {
        val chatRoomDeferred = async { loadChatRoomData(hostChatRoomId, chatRoomId) }
        val emoticonDeferred = async { loadEmoticonData(hostChatRoomId) }

        val chatResult = chatRoomDeferred.await()
        val chatRoomDetail = chatResult.chatRoomDetail
        val user = chatResult.chatUser
        val messages = chatResult.chatMessages

        // This version's list keeps the entered page in the pool, newest first; the recent messages are
        // those that come in while the room is open.
        state.update {
            it.copy(
                chatRoomDetail = chatRoomDetail,
                poolMessages = messages,
                recentMessages = emptyList(),
                userLevel = user.level,
            )
        }

        // Cancel any earlier stream job so only one observer is kept.
        roomJob?.cancel()
        // Launched in viewModelScope, not this scope, so the stream outlives entry and
        // coroutineScope does not wait on it.
        roomJob = viewModelScope.launch(dispatcher) {
            observeChatStream(
                chatResult = chatResult,
                hostChatRoomId = hostChatRoomId,
            )
        }

        // Scroll to the last-read divider if there is one, otherwise to the bottom.
        val position = messages.indexOfFirst {
            it is InfoMessage && it.infoType == InfoType.LAST_READ
        }
        if (position >= 0) {
            emitEffect(ScrollToCenter(position))
        } else {
            emitEffect(ScrollToStart)
        }

        // Awaited after the scroll effect so emoticon loading does not delay the first scroll.
        val emoticonState = emoticonDeferred.await()
        updateEmoticonState(emoticonState)
        if (emoticonState.showEmoticonOnboarding) {
            emitEffect(ShowEmoticonOnboarding)
            saveOnboardingShownUseCase(OnboardingParam(OnboardingType.EMOTICON))
        }
    }

    reduceState { it.copy(isLoading = false) }
}
