/*
 * ReplyAction carrying the current input as a Triple of one string and two ints.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

internal data class OnInputTextAndCursorUpdated(
  val inputTextAndCursor: Triple<String, Int, Int>
) : ReplyAction
