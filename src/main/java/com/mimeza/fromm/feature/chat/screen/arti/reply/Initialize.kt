/*
 * ReplyAction carrying room ids, message id and base time; ReplyScreenEffects sends it on start.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import java.util.Date

internal data class Initialize(
  val hostChatRoomId: String,
  val chatRoomId: String,
  val messageId: String,
  val baseTime: Date
) : ReplyAction
