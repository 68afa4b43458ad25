package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import app.chat.ChatMessageRepository

class GetRepliedArtiMessagesUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(param: ChatUseCaseBase): ChatMessagesResult2 {
        // A chat open loads one page of up to 10. A snackbar loads up to 10 on each side of
        // baseTime, so at most 20.
        val historyMessages = when (param) {
            is ChatOpenRequest -> {
                fetchMessagesPage(
                    chatMessageRepository = chatMessageRepository,
                    hostChatRoomId = param.hostChatRoomId,
                    isBefore = false,
                    before = param.before?.time,
                    after = param.after?.time,
                    limit = 10,
                )
            }

            // The only other request is a SnackBarRequest.
            else -> {
                val pivotTime = (param as SnackBarRequest).baseTime.time

                val before = fetchMessagesPage(
                    chatMessageRepository = chatMessageRepository,
                    hostChatRoomId = param.hostChatRoomId,
                    isBefore = true,
                    before = pivotTime,
                    after = null,
                    limit = 10
                )
                val after = fetchMessagesPage(
                    chatMessageRepository = chatMessageRepository,
                    hostChatRoomId = param.hostChatRoomId,
                    isBefore = false,
                    before = null,
                    after = pivotTime,
                    limit = 10,
                )

                before + after
            }
        }
        // Both branches are sorted here because the snackbar pages are joined before-then-after
        // without merging.
        return ChatMessagesResult2(historyMessages.sortedWith(compareBy { it.createdAt }))
    }

    /**
     * One page of the room, up to limit messages: before `before` (newest first) when it is
     * given, else after `after` (oldest first). The before side (isBefore) keeps the message at
     * the pivot itself, the thread's own message: the artist's store reads the flag as "contain".
     */
    private suspend fun fetchMessagesPage(
        chatMessageRepository: ChatMessageRepository,
        hostChatRoomId: String,
        isBefore: Boolean,
        before: Long?,
        after: Long?,
        limit: Int,
    ) = chatMessageRepository.getMessagesByOpenInterval(
        roomId = hostChatRoomId,
        isAscending = isBefore,
        openedDate = before,
        closedDate = after,
        limit = limit,
        district = false,
        searchOnlyInMessage = true,
    )
}
