package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import app.chat.EmoticonRepository
import app.chat.message.TextMessage3
import com.mimeza.fromm.core.model.exceptions.ChatException

class SendFanMessageUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val emoticonRepository: EmoticonRepository,
) {
    suspend operator fun invoke(param: SendArtiMessageParam): ChatRefreshListener {
        try {
            //만약 에모티콘을 재전송하는 경우에는 사용빈도가 올라가는것을 막기위해서 마지막 updateTime 갱신을 방지한다.
            if (!param.isRetry) {
                param.emoticonItemId?.let {
                    emoticonRepository.updateEmoticonItemLastUsedAt(it, System.currentTimeMillis())
                }
            }

            val message = chatMessageRepository.sendFanChatMessage(
                content = param.content,
                code = param.code,
                hostChatRoomId = param.hostChatRoomId,
                emoticonItemId = param.emoticonItemId
            )

            return MessageSuccess2(message as TextMessage3)
        } catch (e: ChatException.InvalidEmoticon) {
            return SendRejected
        } catch (e: Exception) {
            return SendFailed
        }
    }
}

/** The server refused the message (an emoticon the user may not send): the pending copy is dropped. */
data object SendRejected : ChatRefreshListener

/** Sending failed: the pending copy stays, marked failed. */
data object SendFailed : ChatRefreshListener
