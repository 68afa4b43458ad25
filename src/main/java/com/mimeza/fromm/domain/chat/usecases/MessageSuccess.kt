/*
 * Wraps one message as a chat event; equality, hash and text all defer to that message, so two
 * wrappers of equal messages are equal.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3

class MessageSuccess(val message: ChatMessage3): ChatEventListener {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSuccess) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString() = "Success(message=$message)"
}
