/*
 * Passes a code and an optional map with nullable values to GenVerifyCodeError.convert, returning
 * its result.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.GenVerifyCodeError

internal class SendEmailVerificationCodeResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any?>?
    ) = GenVerifyCodeError.convert(code, errorResponse)
}
