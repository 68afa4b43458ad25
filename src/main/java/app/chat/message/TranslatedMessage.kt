/*
 * Holds one message's translation for a language code, with optional additional text.
 */
package app.chat.message

data class TranslatedMessage(
    val messageId: String,
    val languageCode: String,
    val translatedText: String,
    val additionalTranslatedText: String?
)
