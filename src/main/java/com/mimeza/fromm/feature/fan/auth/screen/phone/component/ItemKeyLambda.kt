/*
 * Returns null for every item, whatever the item is.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component

object ItemKeyLambda : (Any?) -> Any? {
	override fun invoke(item: Any?): Any? = null
}
