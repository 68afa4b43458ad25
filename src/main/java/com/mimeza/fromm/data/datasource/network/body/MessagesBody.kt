/*
 * Wraps a list of message models in one JSON object under the messages key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.MessageDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesBody(
    val messages: List<MessageDataModel>
)
