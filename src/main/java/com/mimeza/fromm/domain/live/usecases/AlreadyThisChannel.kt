/*
 * An EnterRoomResult variant that carries only a live room id.
 */
package com.mimeza.fromm.domain.live.usecases

data class AlreadyThisChannel(val liveRoomId: String) : EnterRoomResult()
