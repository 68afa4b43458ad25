/*
 * Passes a code and an optional map, whose values may be null, to RefreshTokenError.convert,
 * returning its result.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.RefreshTokenError

internal class RefreshResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any?>?
    ) = RefreshTokenError.convert(code, errorResponse)
}
