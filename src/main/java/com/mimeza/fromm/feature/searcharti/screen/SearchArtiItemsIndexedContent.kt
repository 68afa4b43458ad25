/*
 * Adapts a content-type function to take a list index: the index is cast from Number (2L becomes
 * 2), and the item at that index is passed on.
 */
package com.mimeza.fromm.feature.searcharti.screen

class SearchArtiItemsIndexedContent(
    private val items: List<Any?>,
    private val contentType: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return contentType(items[index])
    }
}
