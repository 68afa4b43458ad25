/*
 * Maps a list index to a key by passing items[index] to key; the index must lie within items.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction

internal class ReplyItemsKeyOf(
    private val key: IndexedActionFunction,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
