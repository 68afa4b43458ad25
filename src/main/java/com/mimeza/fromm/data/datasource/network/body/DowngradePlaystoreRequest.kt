/*
 * Request body pairing a product id with a linked purchase token string.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DowngradePlaystoreRequest (
    val productId: String,
    val linkedPurchaseToken : String,
)
