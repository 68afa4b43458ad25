package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.CheckEmoticonAutoRenewalError

/**
 * Adapts CheckEmoticonAutoRenewalError's companion convert into a (String, Map<String, Any?>?) -> Any?
 * function.
 */
internal class CheckEmoticonAutoRenewalErrorConverter(private val receiver: CheckEmoticonAutoRenewalError.Companion) :
    (String, Map<String, Any?>?) -> Any? {
    override fun invoke(text: String, map: Map<String, Any?>?): Any? {
        return receiver.convert(text, map)
    }
}
