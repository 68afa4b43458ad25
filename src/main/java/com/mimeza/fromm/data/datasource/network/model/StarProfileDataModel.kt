/*
 * Holds one star profile as exchanged in JSON. Non-null properties must arrive with a value.
 * Nullable ones may be absent or null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up StarProfileDataModelJsonAdapter for this class
 * instead of reading it by reflection.
 */
@JsonClass(generateAdapter = true)
data class StarProfileDataModel(
    val id: String,
    val username: String,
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
    val welcomeMessage: String?,
    val keywords: List<String>,
    val group: List<StarGroupTypeDataModel>?,
    val pushToken: String?,
    val sharedUrl: String?,
)
