/*
 * ReplyAction carrying the TextMessage3 that is to be mentioned in a reply.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import app.chat.message.TextMessage3

internal data class OnMentionReply(val message: TextMessage3) : ReplyAction
