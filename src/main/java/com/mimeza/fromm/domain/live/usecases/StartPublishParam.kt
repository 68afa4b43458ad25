/*
 * Bundles the channel/room id pair, publish type, video quality option and stream profile for
 * starting a publish; toString prints all four under the label Param.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.models.PublishType
import live.room.model.StreamProfile
import com.mimeza.fromm.domain.live.models.VideoQualityOption

data class StartPublishParam(
    val channelAndLiveRoomId: Pair<String, String>,
    val type: PublishType,
    val videoQualityOption: VideoQualityOption,
    val streamProfile: StreamProfile
) {
    override fun toString(): String =
        "Param(channelAndLiveRoomId=$channelAndLiveRoomId, type=$type, videoQualityOption=$videoQualityOption, streamProfile=$streamProfile)"
}
