/*
 * Network body holding only a list of emoticon items, mapped by EmoticonItemsBodyJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonItemsBody(
  val emoticonItems: List<EmoticonItemDataModel>
)
