/*
 * A join-room result that lists the restricted room targets.
 */
package com.mimeza.fromm.domain.live.usecases

import live.room.model.RoomInfo

data class RestrictedTarget(
    val targets: List<RoomInfo.Target>
) : JoinRoomResult()
