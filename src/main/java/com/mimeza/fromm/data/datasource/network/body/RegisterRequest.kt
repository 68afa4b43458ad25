/*
 * Registration payload for Moshi, where regFrom defaults to "android-cn" unless set.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val password: String,
    val regTmpToken: String?,
    val regFrom: String = "android-cn",
)
