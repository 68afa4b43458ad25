package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.core.model.common.ForbiddenTarget
import com.mimeza.fromm.core.model.exceptions.CommonException
import javax.inject.Inject
import repository.ChatRoomRepository

/** What an update of the room name, nick or push setting gives back. */
interface UpdateChatRoomDetailResult

object UpdateChatRoomDetailSuccess : UpdateChatRoomDetailResult

class UpdateChatRoomDetailUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    /**
     * Only ForbiddenContent becomes a result; any other exception from the update reaches the
     * caller.
     */
    suspend operator fun invoke(param: EnterChatRoomParam): UpdateChatRoomDetailResult {
        return try {
            chatRoomRepository.updateChatRoomDetail(
                chatRoomId = param.chatRoomId,
                name = param.chatRoomName,
                nick = param.nick,
                pushEnabled = param.pushEnabled
            )
            // The update succeeded, so no forbidden words are reported.
            UpdateChatRoomDetailSuccess
        } catch (content: CommonException.ForbiddenContent) {
            // Forbidden words are reported under the nick key when a nick was sent, otherwise under the name key
            val key = param.nick?.let { ForbiddenTarget.NICK.key }
                ?: ForbiddenTarget.NAME.key
            // If the server reports nothing under that key, the result carries an empty word list
            // rather than failing.
            val value: List<String> = content.words.get(key)
                ?: emptyList()
            ForbiddenContent(value)
        }
    }
}
