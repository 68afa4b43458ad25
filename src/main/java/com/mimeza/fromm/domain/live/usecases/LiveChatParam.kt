/*
 * Holds a channel id, a live room id and a cache flag; toString labels it Param.
 */
package com.mimeza.fromm.domain.live.usecases

data class LiveChatParam(
    val channelId: String,
    val liveRoomId: String,
    val usingCache: Boolean
) {
    override fun toString(): String =
        "Param(channelId=$channelId, liveRoomId=$liveRoomId, usingCache=$usingCache)"
}
