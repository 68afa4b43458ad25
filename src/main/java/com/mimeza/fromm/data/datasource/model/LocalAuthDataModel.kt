/*
 * Groups a User record (two token strings, two Long values and a level) and a Resource record
 * (four strings) into one object that Moshi converts to and from JSON.
 */
package com.mimeza.fromm.data.datasource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAuthDataModel(
    val user: User,
    val resource: Resource
) {
    @JsonClass(generateAdapter = true)
    data class User(
        val accessToken: String,
        val refreshToken: String,
        val expiresIn: Long,
        val setUpTime: Long,
        val level: String
    )

    @JsonClass(generateAdapter = true)
    data class Resource(
        val signature: String,
        val policy: String,
        val publicKey: String,
        val domain: String
    )
}
