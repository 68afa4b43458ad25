package com.mimeza.fromm.core.model.chat

/**
 * A message the user is sending. It stays PENDING until the send fails (FAILED); a sent message
 * comes back from the server as a chat message.
 */
interface SendingChatMessage {
    val code: String

    enum class Status {
        PENDING, FAILED
    }
}
