package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import app.chat.ChatRoomHelper
import repository.ChatRoomRepository
import app.chat.ChatServiceHelper
import messagelist.MessageList
import ordering.MessageOrder
import app.chat.message.ChatMessage3
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import java.util.Date

class GetMessagesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    /**
     * Enabled requests set hasMore and skip the last-message step. Other requests leave hasMore
     * null and mark the last message instead.
     */
    suspend operator fun invoke(meta: MessageMeta): GetMessagesResult {
        val chatRoomId = meta.getBody()
        var hasMore: Boolean? = null
        // Read before any fetch, so it reflects what was saved when the call began.
        val isLoadedAll =
            (chatRoomRepository as ChatRoomRepositoryImpl).isAllMessagesSaved(chatRoomId)
        val fetchedMessages = fetchMessages(meta).toMutableList()
        if (meta.isEnabled()) {
            if (fetchedMessages.isEmpty()) {
                // Nothing stored locally yet: fetch from the repository, then read again
                val refDate = meta.getDate() ?: Date()
                // With no stored page, up to 100 messages before refDate are fetched. refDate
                // falls back to now.
                val (_, _, opened) =
                    (chatMessageRepository as ChatMessageRepositoryImpl)
                        .fetchMessagesWithMetadata(
                            limit = 100,
                            hostChatRoomId = chatRoomId,
                            beforeSignInRefDate = null,
                            refDate = refDate
                        )
                // Throws NullPointerException if the fetch returns no opened value.
                hasMore = opened!!
                fetchedMessages.addAll(fetchMessages(meta))
            } else
                hasMore = true
        }
        var messageList = MessageList(ArrayList(fetchedMessages), chatRoomId)
        messageList.sortWith(MessageOrder(13))
        messageList.setCallback(null)
        if (!meta.isEnabled()) {
            // last() throws NoSuchElementException when the room has no messages.
            val lastMessage =
                (chatMessageRepository as ChatMessageRepositoryImpl)
                    .getMessagesByLimit(chatRoomId, false, 1)
                    .last()
            val chatRoomDetail = ChatRoomHelper.joinRoom(chatRoomRepository, meta.getRoomId())
            messageList.setLast(
                lastMessage = lastMessage,
                lastChat = isLoadedAll,
                messageBlinder = chatRoomDetail.info.getValue()
            )
        }
        // Only messages whose isEnabled() is false are returned. The sorted order is kept.
        return GetMessagesResult(
            ArrayList(messageList.messages.filter { !it.isEnabled() }),
            hasMore
        )
    }

    private suspend fun fetchMessages(meta: MessageMeta): List<ChatMessage3> {
        // Both kinds cap the page at 100. Open requests bound only the upper end, by an optional
        // date. Closed requests bound both ends.
        return when (meta) {
            is OpenChatListRequest -> ChatServiceHelper.fetchMessagesPage(
                chatMessageRepository = chatMessageRepository,
                hostChatRoomId = meta.getBody(),
                afterSignInOnly = false,
                beforeMillis = meta.getDate()?.time,
                afterMillis = null,
                limit = 100
            )

            is ClosedChatListRequest -> (chatMessageRepository as ChatMessageRepositoryImpl)
                .getMessagesByClosedInterval(
                    hostChatRoomId = meta.getBody(),
                    before = meta.before.time,
                    after = meta.after.time,
                    limit = 100,
                    acsd = false
                )
        }
    }
}
