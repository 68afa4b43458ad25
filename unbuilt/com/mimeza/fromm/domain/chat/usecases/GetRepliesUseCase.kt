package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import chatgrouping.RepliesGrouper
import chatsort.RepliesComparator

class GetRepliesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(
        param: MessagesBeforeParam,
    ): RepliesResult {
        val replies = chatMessageRepository.getRepliesById(
            chatRoomId = param.hostChatRoomId,
            messageId = param.messageId,
            before = param.before,
            limit = 100,
        )

        // An empty page returns RepliesEmpty at once, so no grouper is built over an empty list.
        if (replies.isEmpty()) return RepliesEmpty

        val grouper = RepliesGrouper(replies = replies, chatRoomId = param.hostChatRoomId)
        // Sorting runs before grouping, and the comparator is built with 15.
        grouper.sortMessages(RepliesComparator(15))
        grouper.groupAndLoadHostMessages(hostMessage = null)

        return RepliesSuccess(messages = grouper.messages)
    }
}
