/*
 * Key or content-type function that returns null for every item.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

private object ArtiThemeItemsDefault1 : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
