/*
 * Wraps the TranslatedMessage from the mention translation use case so callers receive both
 * translated texts; toString prints it under the label Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage

// ============================================================================
// 번역 결과
// ============================================================================

data class TranslateMentionResult(
    val translatedMentionedMessage: TranslatedMessage,
) {
    override fun toString(): String = "Result(translatedMentionedMessage=$translatedMentionedMessage)"
}
