/*
 * A ReplyAction carrying one chat message; equality and copy cover only that field.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.ChatMessage3

data class OnTranslateReply(
    val message: ChatMessage3,
) : ReplyAction
