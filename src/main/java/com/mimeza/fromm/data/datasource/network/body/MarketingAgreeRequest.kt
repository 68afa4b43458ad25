/*
 * Marketing-consent flag plus optional phone parts, sent as a JSON body through Moshi.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingAgreeRequest(
    val isMarketingAgree: Boolean,
    val phoneCountryCode: String?,
    val phoneCountryCodeNumber: String?,
    val phoneNumber: String?
)
