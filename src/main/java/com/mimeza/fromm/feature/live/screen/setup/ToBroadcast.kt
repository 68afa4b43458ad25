/*
 * Setup effect carrying a star-projected Pair, so readers must cast both elements.
 */
package com.mimeza.fromm.feature.live.screen.setup

data class ToBroadcast(
    val channelAndLiveRoomId: Pair<*,*>,
) : SetupEffect
