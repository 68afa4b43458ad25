/*
 * Carries a message's translation: id, language code, text and optional additional translated
 * text.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationDataModel(
    val messageId: String,
    val languageCode: String,
    val translatedText: String,
    val additionalTranslatedText: String?
)
