/*
 * Login fields serialized by Moshi; userName and loginType must be present, and the other three
 * may be null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    val loginType: Int,
    val password: String?,
    val userName: String,
    val verifyCode: String?,
    val regTmpToken: String?,
)
