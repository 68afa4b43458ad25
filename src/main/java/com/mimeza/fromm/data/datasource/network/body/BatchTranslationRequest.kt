/*
 * Request body for batch translation: a list of message ids, each with an optional extra id, plus
 * a language code and a type string.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchTranslationRequest(
    val messages: List<Message>,
    val languageCode: String,
    val type: String,
) {
    @JsonClass(generateAdapter = true)
    data class Message(
        val messageId: String,
        val additionalMessageId: String?,
    )
}
