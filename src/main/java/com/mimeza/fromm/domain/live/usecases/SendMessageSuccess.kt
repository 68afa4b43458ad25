/*
 * Send result wrapping the Message the repository returned.
 */
package com.mimeza.fromm.domain.live.usecases

import live.room.model.Message

data class SendMessageSuccess(
    val message: Message,
) : SendMessageResult() {
    override fun toString(): String = "Success(message=$message)"
}
