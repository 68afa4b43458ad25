/*
 * Carries six required channel strings. A JSON object lacking any one of them fails to parse.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrommChannelDataModel(
        val id: String,
        val path: String,
        val channelUrl: String,
        val profileUrl: String,
        val name: String,
        val description: String
)
