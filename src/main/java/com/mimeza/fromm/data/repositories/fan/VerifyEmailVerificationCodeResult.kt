/*
 * Passes a code and an optional error map to CheckVerifyCodeError.convert; because invoke is an
 * operator, instances are called like functions.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.CheckVerifyCodeError

internal class VerifyEmailVerificationCodeResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any>?
    ) = CheckVerifyCodeError.convert(code, errorResponse)
}
