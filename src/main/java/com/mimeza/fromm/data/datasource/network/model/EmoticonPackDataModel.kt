/*
 * Describes an emoticon pack received from the network, and Moshi generates its JSON adapter. The
 * displayOrder property is read from the key "num", and the nullable properties may be null or
 * missing. The companion holds the known emoticonType values.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Moshi has no built-in Date adapter, so the Moshi instance must have one registered to handle
 * endAt and renewalAt.
 */
@JsonClass(generateAdapter = true)
data class EmoticonPackDataModel(
    val id: String,
    val titleNameOverseas: TranslationTypeDataModel,
    val artiNamesOverseas: List<TranslationTypeDataModel>,
    val artiIds: List<String>,
    val nameAdmin: String,
    val isAnimated: Boolean,
    val emoticonType: String,
    val thumbnailUrl: String,
    val tabIconUrl: String,
    val storeUrl: String?,
    val isDownloadable: Boolean,
    @Json(name = "num") val displayOrder: Int?,
    val endAt: Date?,
    val isAutoRenewal: Boolean?,
    val renewalAt: Date?,
) {
    /**
     * emoticonType is a plain String, so values other than these constants still parse.
     */
    companion object {
        const val TYPE_FREE = "free"
        const val TYPE_PURCHASE_GROUP = "purchase_group"
        const val TYPE_PURCHASE_COMMON = "purchase_common"
    }
}
