package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.SendingChatMessage

data class TranslateSendingMessageParam(
    val sendingChatMessage: SendingChatMessage,
    val languageCode: String,
) {
    /**
     * Prints as Param(...), embedding the sending message's own string form.
     */
    override fun toString(): String =
        "Param(sendingChatMessage=$sendingChatMessage, languageCode=$languageCode)"
}
