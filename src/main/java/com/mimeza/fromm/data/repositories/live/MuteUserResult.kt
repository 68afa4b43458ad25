/*
 * Wraps MuteUserError.convert as a function value whose optional error map may contain null
 * values.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.MuteUserError

internal class MuteUserResult : (String, Map<String, Any?>?) -> Any? {
    override fun invoke(reason: String, responseError: Map<String, Any?>?): Any? {
        return MuteUserError.convert(reason, responseError)
    }
}
