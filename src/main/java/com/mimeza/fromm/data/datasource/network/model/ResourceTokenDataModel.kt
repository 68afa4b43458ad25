/*
 * Holds four required strings that Moshi reads from and writes to JSON keys of the same names.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceTokenDataModel(
    val signature: String,
    val policy: String,
    val publicKey: String,
    val domain: String
)
