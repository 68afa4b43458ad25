/*
 * Holds one agency star record read from the network. Moshi generates its adapter. The four
 * non-null fields must appear in the JSON with non-null values, or parsing fails.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyStarDataModel(
    val id: String,
    val adminName: String,
    val nameOverseas: TranslationTypeDataModel,
    val nick: String?,
    val profileUrl: String?,
    val profileUrlThumbnail: String?,
    val backgroundUrl: String?,
    val defaultBackgroundUrl: String?,
    val representativeProfileUrl: String,
    val storeUrl: String?,
    val statusMessage: String?,
    val sharedUrl: String?,
)
