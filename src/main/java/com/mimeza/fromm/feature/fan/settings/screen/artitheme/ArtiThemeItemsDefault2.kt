/*
 * Turns a per-item key function into a per-index one; an out-of-range index throws.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

private class ArtiThemeItemsDefault2(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
