/*
 * Adapts contentType into an index lookup on items, so an index outside items throws from the list
 * access.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import app.model.misc.PhoneCountry

class ItemContentTypeLambda(
    private val items: List<PhoneCountry>,
    private val contentType: (PhoneCountry) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
