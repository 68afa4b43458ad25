/*
 * Passes a code and a non-null error map to CountriesError.convert, returning its result
 * unchanged.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.data.datasource.network.body.CountriesError

internal class CountriesResult {
    operator fun invoke(
        code: String,
        errorResponse: Map<String, Any>
    ) = CountriesError.convert(code, errorResponse)
}
