package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * 아티스트 목록
 *
 * @param arti 아티스트 정보
 * @param isLast 마지막 목록 여부
 */
@JsonClass(generateAdapter = true)
data class ArtiListBody(
    val arti: List<ArtiItem> = emptyList(),
    val isLast: Boolean = true
) {
    /**
     * Only path has a default; an absent profile still reads as null in the adapter.
     */
    @JsonClass(generateAdapter = true)
    data class ArtiItem(
        val id: String,
        val name: String,
        val profile: String?,
        val path: String? = null
    )
}
