/*
 * Body in which accessToken may be null but regTmpToken must always be present.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeWxSessionBody(
    val accessToken: String?,
    val regTmpToken: String,
)
