package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlin.jvm.internal.Lambda

/**
 * Reads the item at the given index and reports no content type for it.
 */
internal class ItemAccessFunctionAlt(
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * An out-of-range index still throws, and every valid index yields null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
