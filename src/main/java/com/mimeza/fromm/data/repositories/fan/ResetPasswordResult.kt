/*
 * Passes a code and an optional error map to ChangePasswordError.convert; because invoke is an
 * operator, instances are called like functions.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.ChangePasswordError

internal class ResetPasswordResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any>?
    ) = ChangePasswordError.convert(code, errorResponse)
}
