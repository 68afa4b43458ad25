/*
 * Wraps DeleteMessageError.convert as a function value. Unlike some sibling adapters, its error
 * map may hold null values.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.DeleteMessageError

internal class DeleteMessageResult : (String, Map<String, Any?>?) -> Any? {
    override fun invoke(reason: String, responseError: Map<String, Any?>?): Any? {
        return DeleteMessageError.convert(reason, responseError)
    }
}
