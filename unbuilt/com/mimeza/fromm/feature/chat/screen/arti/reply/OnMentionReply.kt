package com.mimeza.fromm.feature.chat.screen.arti.reply

import model.TextMessage

/**
 * Action to reply with a mention based on the given text message.
 */
internal data class OnMentionReply(val message: TextMessage) : ReplyAction
