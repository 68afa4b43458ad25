package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.FreezeChatError

/**
 * Function-typed converter that passes reason and error map to FreezeChatError.convert.
 */
internal class FreezeChatResult : (String, Map<*, *>) -> Any? {
    override fun invoke(reason: String, responseError: Map<*, *>): Any? {
        return FreezeChatError.convert(reason, responseError)
    }
}
