/*
 * Pairs a room id with an after value; equality and hashing use both fields.
 */
package com.mimeza.fromm.domain.chat.usecases

class ChatRoomAfterParam(val hostChatRoomId: String, val after: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatRoomAfterParam) return false

        if (hostChatRoomId != other.hostChatRoomId) return false
        if (after != other.after) return false

        return true
    }

    override fun hashCode(): Int =
        31 * hostChatRoomId.hashCode() + after.hashCode()

    override fun toString(): String {
        return "Param(hostChatRoomId=$hostChatRoomId, after=$after)"
    }
}
