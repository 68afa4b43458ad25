/*
 * Carries a user report: the channel and room id pair, the reported user's id, the content and a
 * send time.
 */
package com.mimeza.fromm.domain.live.usecases

data class ReportUserParam(
    val channelAndLiveRoomId: Pair<String, String>,
    val userId: String,
    val content: String,
    val sendAt: Long
) {
    override fun toString() =
        "Param(channelAndLiveRoomId=$channelAndLiveRoomId, userId=$userId, content=$content, sendAt=$sendAt)"
}
