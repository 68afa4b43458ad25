/*
 * Passes a code and a required, non-null error map to SignUpError.convert, returning its result.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.SignUpError

internal class SignUpResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any>
    ) = SignUpError.convert(code, errorResponse)
}
