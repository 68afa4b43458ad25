/*
 * Bundles a message ID, its text and a target language code for translation; toString prints all
 * three, including the full message text, under Param.
 */
package com.mimeza.fromm.domain.chat.usecases

// ============================================================================
// 메시지 번역 파라미터
// ============================================================================

data class MessageTranslationParam(
    val messageId: String,
    val content: String,
    val languageCode: String
) {
    override fun toString(): String =
        "Param(messageId=$messageId, content=$content, languageCode=$languageCode)"
}
