/*
 * Create-room result holding the id of the newly created room.
 */
package com.mimeza.fromm.domain.live.usecases

data class CreateLiveRoomSuccess(
    val liveRoomId: String,
) : CreateLiveRoomResult() {
    override fun toString(): String = "Success(liveRoomId=$liveRoomId)"
}
