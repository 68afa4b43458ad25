/*
 * A LiveRequestBase result wrapping the joined BroadcastRoom, printed as Success(...).
 */
package com.mimeza.fromm.domain.live.usecases

import live.room.model.BroadcastRoom

data class JoinLiveSuccess(val liveRoom: BroadcastRoom) : LiveRequestBase() {
    override fun toString(): String = "Success(liveRoom=$liveRoom)"
}
