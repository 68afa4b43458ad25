/*
 * Adapts ActivateEmoticonAutoRenewalError's companion convert into a function value of text and an
 * optional map.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.ActivateEmoticonAutoRenewalError

internal class ActivateEmoticonAutoRenewalErrorConverter(private val receiver: ActivateEmoticonAutoRenewalError.Companion) :
    (String, Map<String, Any>?) -> Any? {
    /**
     * Hands both arguments on unchanged, a null map included, and returns convert's result as is.
     */
    override fun invoke(text: String, map: Map<String, Any>?): Any? {
        return receiver.convert(text, map)
    }
}
