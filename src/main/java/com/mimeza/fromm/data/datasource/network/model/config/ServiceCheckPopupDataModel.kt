/*
 * Title and content of a popup, both required non-null strings.
 */
package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceCheckPopupDataModel(
  val title: String,
  val content: String,
)
