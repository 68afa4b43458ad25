/*
 * Holds the channel/room id pair, target user id and content for BanUserUseCase; toString labels
 * it Param.
 */
package com.mimeza.fromm.domain.live.usecases

data class BanUserParam(
    val channelAndLiveRoomId: Pair<String, String>,
    val userId: String,
    val content: String
) {
    override fun toString(): String =
        "Param(channelAndLiveRoomId=$channelAndLiveRoomId, userId=$userId, content=$content)"
}
