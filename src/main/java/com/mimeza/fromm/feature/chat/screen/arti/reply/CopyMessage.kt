/*
 * ReplyScrollEvent carrying one content string, compared by value as a data class.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

internal data class CopyMessage(
  val content: String
) : ReplyScrollEvent
