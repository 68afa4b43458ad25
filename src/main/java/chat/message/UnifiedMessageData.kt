/*
 * Immutable data holder for a message's identifiers, content, translation, moderation and sender
 * fields, plus a nested mentioned message and emoticon, all nullable. The body properties are
 * recomputed on each read and, being outside the constructor, take no part in equals, hashCode or
 * copy.
 */
package chat.message

import java.util.Date

data class UnifiedMessageData(
    val messageId: String?,
    val roomId: String?,
    val createdAt: Date?,
    val type: String?,
    val userType: String?,
    val userId: String?,
    val content: String?,
    val code: String?,
    val translationCode: String?,
    val translatedMessage: String?,
    val deletedAt: Date?,
    val reportedAt: Date?,
    val hidden: Boolean?,
    val starChatId: String?,
    val fanNick: String?,
    val hasNick: Boolean?,
    val runningTime: Long?,
    val existReplyAt: Date?,
    val thumbnail: String?,
    val isBestFriend: Boolean?,
    val mentionedMessage: MentionedMessage?,
    val version: Long?,
    val supportMessageVersionWhenSaved: Long?,
    val emoticon: Emoticon?,
) {
    /**
     * True whenever any reply timestamp is present, whatever its value.
     */
    val hasExistReplyAt: Boolean get() = existReplyAt != null

    // Translation code mapped to the translated message, or null unless both are present
    val translationMap get() = if (translationCode.isNullOrBlank() || translatedMessage.isNullOrBlank()) null else mapOf(translationCode to translatedMessage)
}
