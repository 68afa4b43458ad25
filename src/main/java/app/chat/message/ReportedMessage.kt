/*
 * Records a reported chat message by the six shared message fields. It has its own hash and a text
 * form labelled Reported.
 */
package app.chat.message

import java.util.Date

data class ReportedMessage(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val userId: String,
    override val starChatId: String,
    override val fanNick: String,
    override val createdAt: Date,
) : ChatMessage2() {

    // Hash and text list createdAt before starChatId, unlike the constructor.
    override fun hashCode(): Int {
        // Accumulates with 31 times the running value plus each field's hash, so field order
        // matters to the outcome.
        var result = messageId.hashCode()
        result = 31 * result + hostChatRoomId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + starChatId.hashCode()
        result = 31 * result + fanNick.hashCode()
        return result
    }

    /**
     * Replaces the default data-class text so logs show the Reported label.
     */
    override fun toString(): String =
        "Reported(messageId=$messageId, hostChatRoomId=$hostChatRoomId, userId=$userId, " +
            "createdAt=$createdAt, starChatId=$starChatId, fanNick=$fanNick)"
}
