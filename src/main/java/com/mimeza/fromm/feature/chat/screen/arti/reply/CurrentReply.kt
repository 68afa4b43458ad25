/*
 * Bundles one message with its reply list and a flag that no more replies exist.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.ChatMessage3

data class CurrentReply(
    val artiMessage: ChatMessage3,
    val replies: List<ChatMessage3>,
    val noMoreReplies: Boolean,
)
