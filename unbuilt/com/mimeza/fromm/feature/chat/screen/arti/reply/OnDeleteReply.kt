package com.mimeza.fromm.feature.chat.screen.arti.reply

import model.ChatMessage

/**
 * Action asking to delete the given reply message.
 */
internal data class OnDeleteReply(val message: ChatMessage) : ReplyAction
