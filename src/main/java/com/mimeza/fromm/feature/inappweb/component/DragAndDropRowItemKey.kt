/*
 * Turns an (index, string) key function into an index-to-key lookup over items.
 */
package com.mimeza.fromm.feature.inappweb.component

class DragAndDropRowItemKey(private val key: (Int, String) -> Any, private val items: List<String>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
