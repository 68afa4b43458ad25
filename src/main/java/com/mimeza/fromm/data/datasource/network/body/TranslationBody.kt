/*
 * Wraps a single TranslationDataModel under the JSON key "translate", with a generated Moshi
 * adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.TranslationDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationBody(
    val translate: TranslationDataModel
)
