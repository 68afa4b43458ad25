package chat.message

import java.util.Date

/**
 * translationMap is computed on each read, so it always reflects the current fields and is left
 * out of equals, hashCode and copy.
 */
data class MentionedMessage(
    val messageId: String?,
    val userId: String?,
    val content: String?,
    val translationCode: String?,
    val translatedMessage: String?,
    val deletedAt: Date?,
    val reportedAt: Date?,
    val emoticon: Emoticon?,
) {
    // Translation code mapped to the translated message, or null unless both are present
    val translationMap get() = if (translationCode.isNullOrBlank() || translatedMessage.isNullOrBlank()) null else mapOf(translationCode to translatedMessage)
}
