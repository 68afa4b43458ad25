/*
 * Holds one required access token string read from JSON.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirestoreTokenDataModel(
        val accessToken: String
)
