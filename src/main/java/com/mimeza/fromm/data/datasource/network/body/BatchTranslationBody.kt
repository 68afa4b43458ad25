/*
 * Holds a required translation list and two required counts, serialized by its Moshi adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.TranslationDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchTranslationBody(
    val translates: List<TranslationDataModel>,
    val totalCount: Int,
    val notExistTranslation: Int
)
