package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * Both flags are required; a missing or null field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CheckEmoticonAutoRenewalBody(
    val frommPayAvailable: Boolean,
    val autoRenewalAvailable: Boolean
)
