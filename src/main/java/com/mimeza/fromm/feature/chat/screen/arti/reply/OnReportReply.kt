/*
 * A ReplyAction carrying one chat message; data class equality compares only that message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.ChatMessage3

data class OnReportReply(
    val message: ChatMessage3,
) : ReplyAction
