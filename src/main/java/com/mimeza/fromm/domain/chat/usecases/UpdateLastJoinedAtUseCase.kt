package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatService
import repository.ChatRoomRepository
import app.util.AppHelpers
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class UpdateLastJoinedAtUseCase(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatCoreRepository: ChatService
) {
    /**
     * Writes the last-joined time, then saves the read time. Any failure other than cancellation goes to the handler and is not rethrown.
     */
    suspend operator fun invoke(param: HostChatRoomIdParam) {
        try {
            val chatUser = chatRoomRepository.getChatUser()
            chatCoreRepository.updateLastJoinedAt(
                hostChatRoomId = param.hostChatRoomId,
                userId = chatUser.id,
                lastJoinedAt = Date(),
                withLastJoined = true
            )
            // Runs only after a successful write, so a failed write leaves the read time unchanged.
            chatRoomRepository.saveChatRoomLastReadTime(
                System.currentTimeMillis(),
                param.hostChatRoomId
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Failures are handed to the app-wide error handler, if one is set
            AppHelpers.backgroundLifecycleOwner?.invoke(t)
        }
    }
}
