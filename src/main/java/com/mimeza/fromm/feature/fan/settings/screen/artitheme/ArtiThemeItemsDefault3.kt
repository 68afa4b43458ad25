/*
 * Turns a per-item content-type function into a per-index one; an out-of-range index throws.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

private class ArtiThemeItemsDefault3(
    private val items: List<*>,
    private val contentType: (Any?) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
