/*
 * Returns null for every item, whatever the argument.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

internal object ReplyItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
