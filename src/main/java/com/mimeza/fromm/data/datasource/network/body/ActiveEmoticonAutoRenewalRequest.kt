/*
 * Request body naming the emoticon pack whose auto-renewal is activated.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveEmoticonAutoRenewalRequest(val emoticonPackId: String)
