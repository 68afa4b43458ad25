/*
 * Restores a chat room's message history by fetching pages of up to 100 messages, each fetch
 * starting from the date the previous one returned. After the loop ends, the room is marked as
 * having all messages saved. The outcome comes back as RestoreSuccess, RestoreCancelled or
 * RestoreFailure rather than as a thrown exception.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository

class RestoreEntireMessagesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: RestoreEntireMessagesParam): RestoreEntireMessagesResult {
        return try {
            var previousDate: Date? = null
            var currentDate: Date? = Date()
            val limit = 100
            var currentCount = 0
            var tryCount = 0
            val tryCountLimit = 10

            // Page backwards through the history until no older page is returned or the try limit is reached.
            while (true) {
                // Throws CancellationException if the coroutine has been cancelled, and the first
                // catch turns that into RestoreCancelled.
                coroutineContext.ensureActive()
                previousDate = currentDate

                val triple = chatMessageRepository.fetchMessagesWithMetadata(
                    limit,
                    param.hostChatRoomId,
                    null,
                    currentDate ?: break
                )
                currentDate = triple.first
                currentCount = triple.second.toInt()

                tryCount++

                if (currentDate == null || tryCount >= tryCountLimit || previousDate == currentDate || currentCount < limit) {
                    break
                }
            }

            chatRoomRepository.setIsAllMessagesSaved(
                chatRoomId = param.hostChatRoomId,
                isAllSaved = true
            )
            RestoreSuccess
        } catch (exception: CancellationException) {
            RestoreCancelled
        } catch (exception: Exception) {
            RestoreFailure
        }
    }
}
