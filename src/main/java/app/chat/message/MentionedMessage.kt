/*
 * Holds a message's content, author id, deletion and report flags, optional translations and
 * emoticon; withTranslated rebuilds it with new translations.
 */
package app.chat.message

data class MentionedMessage(
    val messageId: String,
    val userId: String,
    val content: String,
    val translated: Map<String, String>?,
    val isDeleted: Boolean,
    val isReported: Boolean,
    val emoticonItem: EmoticonItem?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it derives from
     * emoticonItem.
     */
    val hasEmoticonItem: Boolean = emoticonItem != null
    companion object {
        @JvmStatic
        fun withTranslated(message: MentionedMessage, translated: Map<String, String>?) = MentionedMessage(
            message.messageId,
            message.userId,
            message.content,
            translated,
            message.isDeleted,
            message.isReported,
            message.emoticonItem
        )
    }
}
