/*
 * Carries a TextMessage3 as a ChatRefreshListener, and toString labels it Success.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TextMessage3

data class MessageSuccess2(
    val message: TextMessage3
) : ChatRefreshListener {
    override fun toString(): String = "Success(message=$message)"
}
