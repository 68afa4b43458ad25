/*
 * Holds the access, refresh and resource tokens plus expiry, level and user info version. Every
 * field has a default, so any JSON key may be absent.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ResourceTokenDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenBody(
    val accessToken: String = "",
    val refreshToken: String = "",
    val resourceToken: ResourceTokenDataModel = ResourceTokenDataModel("","","",""),
    val expiresIn: Long = 0L,
    val level: String = "fan",
    val userInfoVersion: Int = 0
)
