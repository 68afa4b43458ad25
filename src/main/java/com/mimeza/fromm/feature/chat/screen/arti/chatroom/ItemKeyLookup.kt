/*
 * Turns a numeric list index into the key of the item at that index by using the supplied key
 * function.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

@Suppress("KotlinClassWithCallableMembers")
internal class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        val item = items[(index as Number).toInt()]
        return key(item)
    }
}
