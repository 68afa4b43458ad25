/*
 * Forwards the reason and optional error map unchanged to SendLiveMessageError.convert and returns
 * whatever that call produces.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.SendLiveMessageError

internal class SendArtiMessageResult : (String, Map<String, Any>?) -> Any? {
    override fun invoke(reason: String, responseError: Map<String, Any>?): Any? {
        return SendLiveMessageError.convert(reason, responseError)
    }
}
