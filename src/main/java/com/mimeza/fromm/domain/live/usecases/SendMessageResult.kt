package com.mimeza.fromm.domain.live.usecases

/**
 * Outcome of sending a live chat message.
 */
sealed class SendMessageResult

/**
 * The message was not sent; the cause is not kept.
 */
data object SendMessageFailure : SendMessageResult()

/** Too many messages inside the chat policy's window; not sent. */
data object SendMessageRateLimited : SendMessageResult()

/** The channel is frozen; not sent. */
data object SendMessageFrozenFailure : SendMessageResult()
