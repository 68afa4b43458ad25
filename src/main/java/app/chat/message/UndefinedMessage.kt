/*
 * Carries only the shared id, room, creation time and reply flag of an ArtistMessage, with no body
 * of its own.
 */
package app.chat.message

import java.util.Date

/** 알 수 없는 메시지 */
data class UndefinedMessage(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
) : ArtistMessage() {
    /**
     * Replaces the generated text with the Undefined prefix.
     */
    override fun toString(): String =
        "Undefined(messageId=$messageId, hostChatRoomId=$hostChatRoomId, createdAt=$createdAt, hasReply=$hasReply)"
}
