/*
 * Launch intent holding the channel and live room id pair.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

data class OnLaunch(
    val channelAndLiveRoomId : Pair<String, String>
) : BroadcastIntent
