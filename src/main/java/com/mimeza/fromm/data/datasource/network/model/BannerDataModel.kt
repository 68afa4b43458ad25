/*
 * Banner record read from JSON, where only backgroundColor may be absent or null and the other
 * three fields are required.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerDataModel(
  val id: Long,
  val imageOverseas: TranslationTypeDataModel,
  val linkUrlOverseas: TranslationTypeDataModel,
  val backgroundColor: String?,
)
