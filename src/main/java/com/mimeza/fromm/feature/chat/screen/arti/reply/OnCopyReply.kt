/*
 * ReplyAction carrying the content string of a reply that is to be copied.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

internal data class OnCopyReply(val content: String) : ReplyAction
