/*
 * App payment parameters that Moshi reads and writes. The JSON key "package" maps to packageValue
 * because package is a Kotlin keyword.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * signType may be left out of the JSON, and it then defaults to null.
 */
@JsonClass(generateAdapter = true)
data class WxAppPayBody(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    @Json(name = "package")
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val signType: String? = null
)
