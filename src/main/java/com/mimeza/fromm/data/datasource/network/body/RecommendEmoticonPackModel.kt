/*
 * Pairs one emoticon pack with a list of representative emoticon items. Both are non-null and
 * handled by the generated Moshi adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendEmoticonPackModel(
    val emoticonPack: EmoticonPackDataModel,
    val representativeEmoticonItems: List<EmoticonItemDataModel>
)
