/*
 * Looks up the item at a lazy-list index and returns the content type that the given function
 * assigns to it.
 */
package com.mimeza.fromm.feature.inappweb.component.bottomsheet

import kotlin.jvm.internal.Lambda

class SelectBoardItemContentType(
    private val items: List<Any?>,
    private val contentType: (Any?) -> Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The index must be a Number, or this cast throws.
        val actualIndex = (index as Number).toInt()
        return contentType(items[actualIndex])
    }
}
