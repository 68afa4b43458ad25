package com.mimeza.fromm.domain.chat.usecases

import chat.MentionMessagePayload

data class TranslateMessageParam(
    val message: MentionMessagePayload,
    val languageCode: String
) {
    /**
     * toString labels the class as Param, and message prints through its own toString.
     */
    override fun toString(): String = "Param(message=$message, languageCode=$languageCode)"
}
