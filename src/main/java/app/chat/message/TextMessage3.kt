/*
 * Holds a text chat message with its content, an optional code, per-key translations and an
 * emoticon. Translations are attached by building a new instance, and each key is checked
 * separately before a translation is requested.
 */
package app.chat.message

import java.util.Date

data class TextMessage3(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val userId: String,
    override val createdAt: Date,
    override val starChatId: String,
    override val fanNick: String,

    val content: String,
    val code: String?,
    val translated: Map<String, String>?,
    val emoticonItem: EmoticonItem?,
) : ChatMessage2() {
    /**
     * Set once at construction, and it stays correct because emoticonItem is read-only.
     */
    val hasEmoticonItem: Boolean = emoticonItem != null
    /**
     * Copies every field except translated, which the argument replaces, null included.
     */
    fun withTranslated(translated: Map<String, String>?): TextMessage3 {
        return TextMessage3(
            messageId,
            hostChatRoomId,
            userId,
            createdAt,
            starChatId,
            fanNick,
            content,
            code,
            translated,
            emoticonItem,
        )
    }

    /**
     * True only when the feature is enabled, the content is non-empty and the key has no non-blank
     * entry. A null map or a missing key gives null, and null != false passes. {"en": "Hi"} gives
     * false and blocks the request, while {"en": " "} still needs a translation.
     */
    fun needsTranslation(key: String, translateEnabled: Boolean): Boolean {
        return translateEnabled
            && translated?.get(key)?.isBlank() != false
            && content.isNotEmpty()
    }

    /**
     * The text includes content and translations in constructor order.
     */
    override fun toString(): String =
        "Text(messageId=$messageId, hostChatRoomId=$hostChatRoomId, userId=$userId, " +
            "createdAt=$createdAt, starChatId=$starChatId, fanNick=$fanNick, content=$content, " +
            "code=$code, translated=$translated, emoticonItem=$emoticonItem)"
}
