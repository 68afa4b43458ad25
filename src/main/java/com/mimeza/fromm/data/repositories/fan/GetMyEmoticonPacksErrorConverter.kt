/*
 * Wraps EmoticonPacksError's companion convert as a function value of text and an optional map.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.EmoticonPacksError

internal class GetMyEmoticonPacksErrorConverter(private val receiver: EmoticonPacksError.Companion) :
    (String, Map<String, Any>?) -> Any? {
    /**
     * Forwards both arguments, a null map included, and returns convert's result untouched.
     */
    override fun invoke(text: String, map: Map<String, Any>?): Any? {
        return receiver.convert(text, map)
    }
}
