/*
 * Wraps a received live chat message as the success result case.
 */
package com.mimeza.fromm.domain.live.usecases

import live.room.model.Message

data class LiveChatSuccess(val message: Message) : LiveUseCaseBase() {
    override fun toString(): String = "Success(message=$message)"
}
