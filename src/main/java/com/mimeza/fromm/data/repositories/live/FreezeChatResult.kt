/*
 * Adapts FreezeChatError.convert into a function value that takes a reason and an optional error
 * map with non-null values.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.FreezeChatError

internal class FreezeChatResult : (String, Map<String, Any>?) -> Any? {
    override fun invoke(reason: String, responseError: Map<String, Any>?): Any? {
        return FreezeChatError.convert(reason, responseError)
    }
}
