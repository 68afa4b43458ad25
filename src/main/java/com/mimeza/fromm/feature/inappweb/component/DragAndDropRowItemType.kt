package com.mimeza.fromm.feature.inappweb.component

class DragAndDropRowItemType(private val items: List<String>): (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index, even though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type
        items[index]
        return null
    }
}
