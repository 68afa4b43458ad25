/*
 * Holds a required id, a string-to-string map and a URL, read from JSON.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveHostDataModel(
        val userId: String,
        val nickname: Map<String, String>,
        val profileUrl: String
)
