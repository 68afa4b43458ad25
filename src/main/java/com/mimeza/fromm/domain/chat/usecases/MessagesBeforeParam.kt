/*
 * Value-style key for a message query in one chat room, anchored at a message id and a date;
 * equality, hashCode and toString all use the same three fields.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date

class MessagesBeforeParam(
    val hostChatRoomId: String,
    val messageId: String,
    val before: Date,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesBeforeParam) return false
        return hostChatRoomId == other.hostChatRoomId &&
            messageId == other.messageId &&
            before == other.before
    }

    // The final factor of 31 stands for the "after" value, which is always null.
    override fun hashCode(): Int {
        // With field hashes a, b and c, the result is ((a*31+b)*31+c)*31. Int overflow wraps
        // silently, and equal params still hash equally.
        var result = hostChatRoomId.hashCode()
        result = result * 31 + messageId.hashCode()
        result = result * 31 + before.hashCode()
        return result * 31
    }

    override fun toString(): String =
        "Param(hostChatRoomId=$hostChatRoomId, messageId=$messageId, before=$before, after=null)"
}
