/*
 * Create-room result that carries the id of this channel's existing room.
 */
package com.mimeza.fromm.domain.live.usecases

data class AlreadyThisChannel2(
    val liveRoomId: String,
) : CreateLiveRoomResult() {
    override fun toString(): String = "AlreadyThisChannel(liveRoomId=$liveRoomId)"
}
