/*
 * Adapts BanUserError.convert into a plain function value that takes a reason and an optional
 * error map.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.network.body.BanUserError

internal class BanUserResult : (String, Map<String, Any>?) -> Any? {
    override fun invoke(reason: String, responseError: Map<String, Any>?): Any? {
        return BanUserError.convert(reason, responseError)
    }
}
