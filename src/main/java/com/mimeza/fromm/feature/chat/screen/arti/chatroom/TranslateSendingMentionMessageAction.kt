/*
 * Translates a mention message that is still being sent into a target language and writes the
 * result into the chat room state. The use case receives the whole sending message. The reducer
 * identifies the entry by the message's code.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage
import com.mimeza.fromm.domain.chat.usecases.TranslateSendingMessageParam
import kotlinx.coroutines.flow.update

internal class TranslateSendingMentionMessageAction(
    private val viewModel: ArtiChatRoomViewModel,
    private val sendingChatMessage: MentionMessage,
) {
    suspend operator fun invoke(language: String) {
        val result = viewModel.translateSendingMentionMessageUseCase(
            TranslateSendingMessageParam(
                sendingMessage = sendingChatMessage,
                targetLanguageCode = language,
            )
        )
        // When translatedMessage is null, nothing changes and the call simply returns.
        result.translatedMessage?.let { translatedMessage ->
            // (messageId, update): the messages on their way.
            val reducer = MessageTextReducer(
                sendingChatMessage.code,
                translatedMessage,
            )
            // The reducer is applied to the latest state inside the update loop.
            viewModel.state.update {
                // A non-ArtiChatRoomState result from the reducer fails this cast with
                // ClassCastException.
                reducer.transform(it) as ArtiChatRoomState
            }
        }
    }
}
