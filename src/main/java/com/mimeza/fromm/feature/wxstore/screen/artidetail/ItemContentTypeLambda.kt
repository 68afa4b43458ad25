/*
 * Adapts a per-item content type function to the grid's by-index form.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

class ItemContentTypeLambda(
    private val items: List<*>,
    private val contentType: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
