package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * @param action default: 1
 */
@JsonClass(generateAdapter = true)
data class CheckVerifyCodeRequest(
    val action: Int = 1,
    val code: String,
    val key: String,
    val regTmpToken: String?,
)
