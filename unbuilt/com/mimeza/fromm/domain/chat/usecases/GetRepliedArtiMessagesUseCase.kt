package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import app.chat.ChatMessageRepository
import repository.fetchMessagesPage

class GetRepliedArtiMessagesUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository,
) {
    suspend operator fun invoke(param: ChatUseCaseBase): Result {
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

            is SnackBarRequest -> {
                val pivotTime = param.baseTime.time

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
        return Result(historyMessages.sortedWith(compareBy { it.createdAt }))
    }
}
