/*
 * Turns a lazy-list index into an item key by passing the item at that index to the
 * IndexedActionFunction.
 */
package com.mimeza.fromm.feature.inappweb.component.bottomsheet

import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction
import kotlin.jvm.internal.Lambda

class SelectBoardItemKey(
    private val key: IndexedActionFunction,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The index must be a Number, and it must be within items.
        val actualIndex = (index as Number).toInt()
        return key.invoke(items[actualIndex])
    }
}
