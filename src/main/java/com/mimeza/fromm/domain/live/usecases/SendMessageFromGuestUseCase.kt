/*
 * Sends a guest's chat message after two local policy checks. A rate limit against recent send
 * times runs first, then a forbidden-word scan. The message is then sent through a repository call
 * chosen by sender level, and failures become SendMessageResult values.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.models.Guest
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class SendMessageFromGuestUseCase(
    private val liveChatRepository: LiveChatRepository,
) {
    suspend operator fun invoke(param: SendMessageFromGuestParam): SendMessageResult {
        val sentMessageRecords = param.sentMessageRecords
        val chatPolicy = param.chatPolicy
        val content = param.content
        if (sentMessageRecords.isNotEmpty()) {
            // Limited only when at least maxSendCount sends are recorded and the first record is
            // younger than duration seconds. For example, with count 3 and duration 10, a send is
            // limited if the first of three records is under 10,000 ms old.
            val canRateLimited =
                sentMessageRecords.size >= chatPolicy.maxSendCount &&
                    (System.currentTimeMillis() - sentMessageRecords.first() < chatPolicy.duration * 1000)
            if (canRateLimited) return SendMessageRateLimited
        }

        // Case-sensitive substring match, where the first word in policy order wins.
        val forbiddenWord =
            chatPolicy.forbiddenWords.firstOrNull { word ->
                content.contains(
                    other = word,
                    ignoreCase = false,
                )
            }
        if (forbiddenWord != null) return ForbiddenWord(forbiddenWord)

        return try {
            if (param.level == Guest.Level.ARTI) {
                liveChatRepository.sendArtiMessage(
                    param.channelAndLiveRoomId,
                    content,
                )
            } else {
                liveChatRepository.sendMessage(
                    content,
                )
            }.let { SendMessageSuccess(it) }
        } catch (e: LiveException.ChannelIsFrozen) {
            SendMessageFrozenFailure
        } catch (e: Exception) {
            SendMessageFailure
        }
    }
}
