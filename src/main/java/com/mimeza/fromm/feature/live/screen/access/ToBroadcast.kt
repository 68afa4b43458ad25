/*
 * Navigation view state carrying a channel id and live room id pair.
 */
package com.mimeza.fromm.feature.live.screen.access

data class ToBroadcast(
    val channelAndLiveRoomId: Pair<String, String>
) : AccessViewState
