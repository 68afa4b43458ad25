/*
 * Holds a divider entry for a chat room whose kind is one of the two InfoType values, with a
 * nullable id.
 */
package app.chat.message

import java.util.Date

/** 정보 메시지 */
data class InfoMessage(
    override val messageId: String?,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    val infoType: InfoType,
) : DividerMessageV2() {
    /**
     * Replaces the generated text, labelling infoType as type.
     */
    override fun toString(): String =
        "Info(messageId=$messageId, hostChatRoomId=$hostChatRoomId, createdAt=$createdAt, type=$infoType)"

    enum class InfoType {
        LAST_READ, NO_MORE_MESSAGES
    }
}
