/*
 * Translates one text message's content into the requested language through the reply-translation
 * use case. When a translation comes back, it is folded into the chat room state by a
 * MentionReducer.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.TextMessage3
import com.mimeza.fromm.domain.chat.usecases.MessageTranslationParam
import kotlinx.coroutines.flow.update

internal class TranslateReplyAction(
    private val viewModel: ArtiChatRoomViewModel,
    private val message: TextMessage3,
) {
    suspend operator fun invoke(language: String) {
        val result = viewModel.translateReplyUseCase(
            MessageTranslationParam(
                messageId = message.messageId,
                content = message.content,
                languageCode = language,
            )
        )
        // A null translation leaves the state untouched, and the caller gets no signal.
        result.translatedMessage?.let { translatedMessage ->
            val reducer = MentionReducer(
                payload = translatedMessage,
                kind = 0
            )
            // The reducer is applied to the latest state inside the update loop.
            viewModel.state.update {
                // If the reducer returns anything other than an ArtiChatRoomState, this cast
                // throws ClassCastException.
                reducer.transform(it) as ArtiChatRoomState
            }
        }
    }
}
