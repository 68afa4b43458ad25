/*
 * Holds one required list of recommended emoticon pack models for Moshi to parse and write as
 * JSON.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendEmoticonPacksBody(
    val recommendEmoticonPacks: List<RecommendEmoticonPackModel>,
)
