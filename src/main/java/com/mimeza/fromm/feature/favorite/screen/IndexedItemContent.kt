/*
 * Maps a grid index, which must be a Number within bounds, to the content type of the item at that
 * index.
 */
package com.mimeza.fromm.feature.favorite.screen

internal class IndexedItemContent(
	private val items: List<Any?>,
	private val contentType: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
	override fun invoke(item: Any?): Any? {
		val index = (item as Number).toInt()
		return contentType(items[index])
	}
}
