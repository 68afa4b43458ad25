/*
 * Fetches up to 200 previous messages from message id param.until, with reverse set, and keeps
 * those created after param.from in fetched order. Any exception while fetching or filtering
 * yields GetPreviousMessagesFailure.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import live.room.model.Message
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class GetPreviousMessagesUseCase(private val liveChatRepository: LiveChatRepository) {
    suspend fun getPreviousMessages(param: TimeRangeParam): RecentMessagesResult {
        val result = try {
            // A repository that is not LiveChatRepositoryImpl throws ClassCastException here, and
            // the catch turns it into a failure.
            liveChatRepository as LiveChatRepositoryImpl
            liveChatRepository.getPreviousMessages(
                messageId = param.until,
                limit = 200,
                reverse = true
            )
        } catch (exception: Exception) {
            return GetPreviousMessagesFailure
        }
        return try {
            val from = param.from
            val messages = ArrayList<Message>()
            for (message in result) {
                // The comparison is strict: with from = 100, a message created at 100 is dropped
                // and one created at 101 is kept.
                if (message.createdAt > from) {
                    messages.add(message)
                }
            }
            MessagesSuccess(messages)
        } catch (exception: Exception) {
            GetPreviousMessagesFailure
        }
    }
}
