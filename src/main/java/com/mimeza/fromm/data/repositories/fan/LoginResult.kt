/*
 * Passes a code and an optional error map to LoginError.convert, returning its result unchanged.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.LoginError

internal class LoginResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any>?
    ) = LoginError.convert(code, errorResponse)
}
