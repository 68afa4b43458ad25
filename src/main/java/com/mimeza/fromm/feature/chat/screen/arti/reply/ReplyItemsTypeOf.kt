/*
 * Maps an index to a content type by applying contentType to items[index].
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

internal class ReplyItemsTypeOf(
    private val items: List<*>,
    private val contentType: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
