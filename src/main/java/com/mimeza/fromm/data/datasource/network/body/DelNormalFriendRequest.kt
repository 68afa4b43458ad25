package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * 친구 삭제 요청 객체
 */
@JsonClass(generateAdapter = true)
data class DelNormalFriendRequest(
    val starId: String
)
