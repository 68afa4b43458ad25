/*
 * Adapts contentType to index-based calls by applying it to the item at that index.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

internal class ItemsIndexLambda(
    private val items: List<Any?>,
    private val contentType: Function1<Any?, Any?>,
) : Function1<Int, Any?> {

  override fun invoke(index: Int) = contentType(items[index])
}
