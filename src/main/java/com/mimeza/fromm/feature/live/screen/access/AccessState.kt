package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * As a data class, equality and copy cover all four fields, including the id pair.
 */
data class AccessState(
    val guideType: GuideType,
    val from: From,
    val profileUrl: String,
    val channelAndLiveRoomId: Pair<String, String>,
) : MviIntent {
    /** Which guide the screen shows: none, a room already open in another channel, or a ban. */
    enum class GuideType { Default, Duplicated, Banned }

    /** How the screen was opened. */
    enum class From { None, Join, Create }
}
