/*
 * Request body carrying the emoticon pack id for the auto-renewal check.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmoticonAutoRenewalRequest(
    val emoticonPackId: String
)
