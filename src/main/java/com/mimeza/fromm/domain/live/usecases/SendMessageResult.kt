package com.mimeza.fromm.domain.live.usecases

/**
 * Outcome of sending a live chat message.
 */
sealed class SendMessageResult

/**
 * The message was not sent; the cause is not kept.
 */
data object SendMessageFailure : SendMessageResult()
