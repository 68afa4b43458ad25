/*
 * Pages through a chat room's messages from the last month, 100 per call, moving the upper bound
 * down on each call.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import app.chat.ChatMessageRepository

class RestoreRecentMessagesUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository
) {
    suspend operator fun invoke(param: RestoreRecentMessagesParam): RecentMessageResult {
        return try {
            val defaultStart = Date()
            var endDate:Date? = defaultStart
            var quantity = 0
            var calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            var startDate = calendar.time
            // The date returned with each page becomes the next 'to' bound; the loop stops when
            // that date is null or unchanged, or when a page holds fewer than 100, e.g. 100 then
            // 37 stops after two calls.
            do{
                coroutineContext.ensureActive()
                val previousDate: Date = endDate ?: break
                val queryResult = chatMessageRepository.fetchMessagesWithMetadata(
                    limit = 100,
                    chatRoomId = param.hostChatRoomId,
                    from = startDate,
                    to = previousDate
                )
                endDate = queryResult.first
                quantity = queryResult.second
            }while(!(endDate == null || previousDate == endDate || quantity < 100))
            // Returned after any normal exit; only an exception gives NoRecentMessageResult.
            RecentMessageFoundResult
        } catch (e: Exception) {
            NoRecentMessageResult
        }
    }
}
