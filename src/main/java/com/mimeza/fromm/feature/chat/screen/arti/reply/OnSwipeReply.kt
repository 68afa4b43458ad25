/*
 * A ReplyAction carrying one text message, so equality compares only mentionedMessage.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.TextMessage3

data class OnSwipeReply(
    val mentionedMessage: TextMessage3,
) : ReplyAction
