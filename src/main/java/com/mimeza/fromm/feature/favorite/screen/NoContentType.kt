/*
 * Content-type function that returns null for every item it receives.
 */
package com.mimeza.fromm.feature.favorite.screen

internal object NoContentType : Function1<Any?, Any?> {
	override fun invoke(item: Any?): Any? = null
}
