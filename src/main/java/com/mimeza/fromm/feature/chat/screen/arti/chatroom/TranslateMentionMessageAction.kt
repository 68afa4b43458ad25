package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage2
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageParam
import kotlinx.coroutines.flow.update

internal class TranslateMentionMessageAction(
    private val viewModel: ArtiChatRoomViewModel,
    private val message: MentionMessage2
) {

    /**
     * languageCode is passed through unchanged as the translation target, and the result is
     * matched back to the message by its messageId.
     */
    suspend operator fun invoke(languageCode: String) {
        val result = viewModel.translateMentionMessageUseCase(
            param = TranslateMessageParam(
                message = message,
                languageCode = languageCode,
            )
        )
        // The translation (empty when it failed) goes into the room's messages; nothing is reported here.
        result.translatedMentionedMessage.let { translated ->
            // (update, messageId): the room's messages.
            val reducer = MessageTextReducer(
                translated,
                message.messageId,
            )
            // The reducer is applied to the state current at each update attempt.
            viewModel.state.update {
                reducer.transform(it) as ArtiChatRoomState
            }
        }
    }
}
