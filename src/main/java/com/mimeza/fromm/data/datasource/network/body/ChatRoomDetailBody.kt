/*
 * JSON object with one "chatRoom" key whose value may be null or missing.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ChatRoomDetailDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomDetailBody(
    val chatRoom: ChatRoomDetailDataModel?,
)
