/*
 * Request body pairing a channel id with the message text, both required.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendLiveMessageRequest(val channelId: String, val message: String)
