/*
 * Verify-code request payload whose action defaults to 1 when not passed.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenVerifyCodeRequest(
    val action: Int = 1,
    val key: String
)
