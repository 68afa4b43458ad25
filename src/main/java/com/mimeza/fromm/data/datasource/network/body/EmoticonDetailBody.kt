/*
 * Network body pairing one EmoticonPackDataModel with its EmoticonItemDataModel list, read and
 * written by EmoticonDetailBodyJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonDetailBody(
  val emoticonPack: EmoticonPackDataModel,
  val emoticonItems: List<EmoticonItemDataModel>
)
