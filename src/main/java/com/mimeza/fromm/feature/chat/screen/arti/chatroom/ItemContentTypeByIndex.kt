/*
 * Maps a lazy list index to its item and returns the content type computed for that item.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

@Suppress("KotlinClassWithCallableMembers")
internal class ItemContentTypeByIndex(
    private val items: List<Any>,
    private val contentType: (Any?) -> Any?,
) : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        val item = items[(index as Number).toInt()]
        return contentType(item)
    }
}
