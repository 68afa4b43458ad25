package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import app.chat.message.ChatMessage3
import java.util.Date
import app.chat.joinRoom
import messagelist.MessageList
import messagelist.isHidden
import ordering.MessageOrder

class GetMessagesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    /**
     * Enabled requests set hasMore (with nothing stored yet, one page is fetched from the server
     * first) and skip the last-message step. Other requests leave hasMore null and mark the room's
     * last message instead. Messages come newest first (MessageOrder 13), without the ones the fan hid.
     */
    suspend operator fun invoke(meta: MessageMeta): GetMessagesResult {
        val chatRoomId = meta.getBody()
        var hasMore: Boolean? = null
        // Read before any fetch, so it reflects what was saved when the call began.
        val isLoadedAll = chatRoomRepository.getIsAllMessagesSaved(chatRoomId)
        val fetchedMessages = fetchMessages(meta).toMutableList()
        if (meta.isEnabled()) {
            if (fetchedMessages.isEmpty()) {
                // Nothing stored locally yet: fetch from the repository, then read again
                val refDate = meta.getDate() ?: Date()
                // With no stored page, up to 100 messages before refDate are fetched. refDate
                // falls back to now.
                val (_, _, opened) = chatMessageRepository.fetchMessagesWithMetadata(
                    limit = 100,
                    chatRoomId = chatRoomId,
                    from = null,
                    to = refDate,
                )
                hasMore = opened ?: false
                fetchedMessages.addAll(fetchMessages(meta))
            } else
                hasMore = true
        }
        var messageList = MessageList(ArrayList(fetchedMessages), chatRoomId)
        messageList.sortWith(MessageOrder(13))
        messageList.setCallback(null)
        if (!meta.isEnabled()) {
            // The room's oldest stored message; a room with none has no end to mark.
            val lastMessage = chatMessageRepository.getMessagesByLimit(chatRoomId, false, 1).lastOrNull()
            if (lastMessage != null) {
                val chatRoomDetail = chatRoomRepository.joinRoom(meta.getTitle())
                messageList.setLast(
                    lastMessage = lastMessage,
                    lastChat = isLoadedAll,
                    messageBlinder = chatRoomDetail.settings.currentStartAt
                )
            }
        }
        // Messages the fan hid are left out. The sorted order is kept.
        return GetMessagesResult(
            ArrayList(messageList.messages.filter { !it.isHidden }),
            hasMore
        )
    }

    private suspend fun fetchMessages(meta: MessageMeta): List<ChatMessage3> {
        // Both kinds cap the page at 100. Open requests bound only the upper end, by an optional
        // date. Closed requests bound both ends.
        return when (meta) {
            is ClosedChatListRequest -> chatMessageRepository.getMessagesByClosedInterval(
                roomId = meta.getBody(),
                // The interval runs back from its first date (the data source's `before`).
                fromDate = meta.before.time,
                toDate = meta.after.time,
                limit = 100,
                isAscending = false,
            )

            else -> chatMessageRepository.getMessagesByOpenInterval(
                roomId = meta.getBody(),
                isAscending = false,
                openedDate = (meta.getDate() ?: Date()).time,
                closedDate = null,
                limit = 100,
                district = false,
                searchOnlyInMessage = true,
            )
        }
    }
}
