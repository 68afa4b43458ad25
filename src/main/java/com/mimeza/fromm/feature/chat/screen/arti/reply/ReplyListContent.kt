/*
 * Fills a lazy list with one row per reply, followed by a single footer row.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.ChatMessage3

class ReplyListContent(
  val items: List<Any>,
  val userLevel: ChatUserLevel,
  val canReply: Boolean,
  val nickname: String?,
  val isMentionable: Boolean,
  val onItemClick: Function1<Any, Unit>,
  val enabled: Boolean
) : Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    // Every item must be a ChatMessage3 or the cast throws; a null messageId makes the item itself
    // the key.
    p1.items(items, key = { (it as ChatMessage3).messageId ?: it }) { item ->
      ReplyItemContent(item, userLevel, canReply, nickname, isMentionable, onItemClick)
    }
    // trailing item after the reply list
    p1.item {
      ReplyListFooter(enabled)
    }
  }
}
