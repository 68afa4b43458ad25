/*
 * Intent carrying the targets returned when joining a room is restricted.
 */
package com.mimeza.fromm.feature.live.screen.access

import live.room.model.RoomInfo

data class ShowRestrictedTarget(
    val targets: List<RoomInfo.Target>,
) : AccessIntent
