/*
 * Holds a date divider for a chat room whose id and creation time may both be null.
 */
package app.chat.message

import java.util.Date

/** 날짜 구분선 메시지 */
data class TimeMarkerMessage(
    override val messageId: String?,
    override val hostChatRoomId: String,
    override val createdAt: Date?,
) : DividerMessageV2() {
    /**
     * Replaces the generated text with the TimeMarker prefix.
     */
    override fun toString(): String =
        "TimeMarker(messageId=$messageId, hostChatRoomId=$hostChatRoomId, createdAt=$createdAt)"
}
