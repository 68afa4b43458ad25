package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * As a data class, equality and copy cover all four fields, including the id pair.
 */
data class AccessState(
    val guideType: GuideType,
    val from: From,
    val profileUrl: String,
    val channelAndLiveRoomId: Pair<ChannelId.Live, UUID.Live>,
) : MviIntent
