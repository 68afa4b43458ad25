/*
 * Network body holding a list of emoticon pack models, marked for a Moshi JSON adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonPacksBody(
  val emoticonPacks: List<EmoticonPackDataModel>
)
