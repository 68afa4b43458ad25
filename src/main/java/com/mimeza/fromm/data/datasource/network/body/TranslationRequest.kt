/*
 * Moshi-serializable translation request carrying the text, its language code, message id and
 * type, plus an optional second message that is null when absent.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationRequest(
    val originalText: String,
    val languageCode: String,
    val messageId: String,
    val type: String,
    val additionalMessage: AdditionalMessage? = null
) {
    @JsonClass(generateAdapter = true)
    data class AdditionalMessage(
        val messageId: String,
        val originalText: String
    )
}
