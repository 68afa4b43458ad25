/*
 * Input for creating a live room: the channel, a title, audience targets and an optional
 * groupProfileArtiId.
 */
package com.mimeza.fromm.domain.live.usecases

import live.room.model.RoomInfo

data class CreateLiveRoomParam(
    val channelId: String,
    val title: String,
    val targets: List<RoomInfo.Target>,
    val groupProfileArtiId: String?,
) {
    override fun toString(): String =
        "Param(channelId=$channelId, title=$title, targets=$targets, groupProfileArtiId=$groupProfileArtiId)"
}
