package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.DeleteMessageError

/**
 * Function-typed converter that passes reason and error map to DeleteMessageError.convert.
 */
internal class DeleteMessageResult : (String, Map<*, *>) -> Any? {
    override fun invoke(reason: String, responseError: Map<*, *>): Any? {
        return DeleteMessageError.convert(reason, responseError)
    }
}
