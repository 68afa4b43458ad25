/*
 * A join-room result that carries the matched channel and live-room id pair.
 */
package com.mimeza.fromm.domain.live.usecases

data class MatchedWithGuest(
    val channelAndLiveRoomId: Pair<String, String>
) : JoinRoomResult()
