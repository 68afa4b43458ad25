/*
 * Holds one theme as received from the network. Moshi builds its adapter from the annotation, and
 * the colors property is decoded by the ThemeColorTypeDataModel adapter.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Non-null properties that have no default, such as id or enabled, make decoding fail when their
 * key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ThemeDataModel(
    val id: String,
    val createdAt: Date,
    val adminName: String,
    val nameOverseas: TranslationTypeDataModel,
    val titleOverseas: TranslationTypeDataModel,
    val colors: ThemeColorTypeDataModel,
    val splashImage: String?,
    val titleImage: ColorModeDataModel,
    val recommendGroupOnly: Boolean,
    val groupOnly: Boolean,
    val bestFriendOnly: Boolean,
    val minVersion: String?,
    val enabled: Boolean,
    val iconImage: String,
    val iconId: String?,
    val storeUrl: String?,
    val group: List<StarGroupTypeDataModel>,
)
