/*
 * Holds one star record read from the network. id, adminName, group, keywords and
 * addBestFriendOnly are required; every other field may be null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The annotation lets Moshi use StarDataModelJsonAdapter for this type, and that adapter enforces
 * the required fields.
 */
@JsonClass(generateAdapter = true)
data class StarDataModel(
    val id: String,
    val adminName: String,
    val nameOverseas: TranslationTypeDataModel?,
    val nick: String?,
    val profileUrl: String?,
    val profileUrlThumbnail: String?,
    val backgroundUrl: String?,
    val defaultBackgroundUrl: String?,
    val representativeProfileUrl: String?,
    val storeUrl: String?,
    val statusMessage: String?,
    val group: List<StarGroupTypeDataModel>,
    val keywords: List<String>,
    val serviceStartAt: Date?,
    val addBestFriendOnly: Boolean
)
