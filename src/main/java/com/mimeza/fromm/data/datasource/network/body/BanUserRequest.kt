/*
 * Holds the three required strings that Moshi serializes as a ban request body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BanUserRequest(
	val channelId: String,
	val fanId: String,
	val message: String
)
