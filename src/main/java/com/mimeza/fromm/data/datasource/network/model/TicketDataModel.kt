/*
 * An immutable model of a purchasable item, marked so Moshi uses a dedicated JSON adapter for it.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketDataModel(
    val id: String,
    val playstoreProductId: String,
    val titleOverseas: TranslationTypeDataModel,
    val purchaseMethodOverseas: TranslationTypeDataModel,
    val slot: Int,
    val order: Int
)
