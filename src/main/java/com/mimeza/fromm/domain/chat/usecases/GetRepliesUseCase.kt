package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository

class GetRepliesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(
        param: MessagesBeforeParam,
    ): ChatEventBase {
        val replies = chatMessageRepository.getRepliesById(
            roomId = param.hostChatRoomId,
            replyId = param.messageId,
            before = param.before,
            limit = 100,
        )

        // An empty page returns RepliesEmpty at once.
        if (replies.isEmpty()) return RepliesEmpty

        // Oldest reply first.
        return RepliesSuccess(replies = replies.sortedBy { it.createdAt })
    }
}

/** The message has no reply before the asked time. */
data object RepliesEmpty : ChatEventBase()
