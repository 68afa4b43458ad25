package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * 메세지 삭제 요청 객체
 * @param channelId 채널의 ID
 */
@JsonClass(generateAdapter = true)
data class DeleteMessageRequest(
    val channelId: String,
    val messageId: Long
)
