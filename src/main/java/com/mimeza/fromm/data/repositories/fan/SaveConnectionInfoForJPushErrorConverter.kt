/*
 * Wraps the same PushTokenError companion convert that SaveConnectionInfoErrorConverter uses, with
 * the same signature.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.PushTokenError

internal class SaveConnectionInfoForJPushErrorConverter(private val receiver: PushTokenError.Companion) :
    (String, Map<String, Any>?) -> Any? {
    /**
     * Forwards both arguments, a null map included, and returns convert's result untouched.
     */
    override fun invoke(text: String, map: Map<String, Any>?): Any? {
        return receiver.convert(text, map)
    }
}
