package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.UpdatePushTokenError

/**
 * Map is untyped (Map<String, Any>?); UpdatePushTokenError.convert alone interprets its entries.
 */
internal class UpdatePushTokenResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any>?
    ) = UpdatePushTokenError.convert(code, errorResponse)
}
