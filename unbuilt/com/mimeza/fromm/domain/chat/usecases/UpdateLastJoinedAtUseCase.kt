package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import repository.ChatRoomRepository
import app.util.AppHelpers
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import java.util.Date

class UpdateLastJoinedAtUseCase(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatCoreRepository: ChatService
) {
    /**
     * Sends a host-only message, then saves the read time. Any failure, including the cast below,
     * goes to the handler and is not rethrown.
     */
    suspend operator fun invoke(param: HostChatRoomIdParam2) {
        try {
            // Requires the ChatRoomRepositoryImpl implementation; any other throws
            // ClassCastException, which the catch absorbs.
            val chatUser = (chatRoomRepository as ChatRoomRepositoryImpl).getChatUser()
            chatCoreRepository.sendMessage(
                hostChatRoomId = param.hostChatRoomId,
                senderId = chatUser.userId,
                sendAt = Date(),
                hostOnly = true
            )
            // Runs only after a successful send, so a failed send leaves the read time unchanged.
            chatRoomRepository.saveChatRoomLastReadTime(
                millis = System.currentTimeMillis(),
                hostChatRoomId = param.hostChatRoomId
            )
        } catch (t: Throwable) {
            // Failures are handed to the app-wide error handler, if one is set
            AppHelpers.backgroundLifecycleOwner?.invoke(t)
        }
    }
}
