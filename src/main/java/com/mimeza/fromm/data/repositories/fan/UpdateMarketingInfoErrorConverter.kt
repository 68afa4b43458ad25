/*
 * Adapts MarketingAgreeError's companion convert into a function value; unlike its siblings here,
 * the map is required but may hold null values.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.MarketingAgreeError

internal class UpdateMarketingInfoErrorConverter(private val receiver: MarketingAgreeError.Companion) :
    (String, Map<String, Any?>) -> Any? {
    /**
     * Forwards both arguments and returns convert's result untouched.
     */
    override fun invoke(text: String, map: Map<String, Any?>): Any? {
        return receiver.convert(text, map)
    }
}
