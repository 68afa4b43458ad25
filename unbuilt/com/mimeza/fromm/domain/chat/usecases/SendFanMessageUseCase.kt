package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import app.chat.EmoticonRepository
import com.mimeza.fromm.core.model.chat.ChatMessage
import com.mimeza.fromm.core.model.exceptions.ChatException

class SendFanMessageUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val emoticonRepository: EmoticonRepository,
) {
    suspend operator fun invoke(param: SendArtiMessageParam): Result<ChatMessage> {
        try {
            //만약 에모티콘을 재전송하는 경우에는 사용빈도가 올라가는것을 막기위해서 마지막 updateTime 갱신을 방지한다.
            if (!param.isRetry) {
                param.emoticonItemId?.let {
                    emoticonRepository.updateEmoticonUsedTime(it, System.currentTimeMillis())
                }
            }

            val message = chatMessageRepository.sendFanChatMessage(
                content = param.content,
                hostCode = param.code,
                hostChatRoomId = param.hostChatRoomId,
                emoticonItemId = param.emoticonItemId
            )

            return Result.Success(message as ChatMessage.Fan.Text)
        } catch (e: ChatException.InvalidEmoticon) {
            return Result.InvalidEmoticon
        } catch (e: Exception) {
            return Result.Error
        }
    }
}
