/*
 * A Moshi model for artispace details; defaults let missing JSON fields decode as empty values,
 * while each pass must supply id and nick.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtispaceDetailBody(
    val id: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val headerImages: List<String> = emptyList(),
    val detailImages: List<String> = emptyList(),
    val price: Double? = null,
    val originalPrice: Double? = null,
    val passes: List<PassItem> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class PassItem(
        val id: String,
        val nick: String,
        val profileUrl: String? = null
    )
}
