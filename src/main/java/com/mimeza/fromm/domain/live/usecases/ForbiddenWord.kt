/*
 * Send result naming the first forbidden word found in the message.
 */
package com.mimeza.fromm.domain.live.usecases

data class ForbiddenWord(
    val word: String,
) : SendMessageResult()
