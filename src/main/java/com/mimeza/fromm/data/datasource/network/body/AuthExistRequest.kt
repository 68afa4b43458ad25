/*
 * Holds the single username field, which Moshi serializes through its own adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthExistRequest (
    val username: String
)
