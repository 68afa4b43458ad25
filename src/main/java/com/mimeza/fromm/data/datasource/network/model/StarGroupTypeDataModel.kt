package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * Only id is required; name may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class StarGroupTypeDataModel(
    val id: String,
    val name: String?
)
