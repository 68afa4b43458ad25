/*
 * ReplyAction carrying the ChatMessage3 that a delete request refers to.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.ChatMessage3

internal data class OnDeleteReply(val message: ChatMessage3) : ReplyAction
