/*
 * Casts the index to Number, looks up the item there and returns what contentType gives for it.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

@Suppress("KotlinClassWithCallableMembers")
internal class ItemContentTypeByIndexAlt(
    private val items: List<Any>,
    private val contentType: (Any?) -> Any?,
) : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        val item = items[(index as Number).toInt()]
        return contentType(item)
    }
}
