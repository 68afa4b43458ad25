/*
 * A playback action carrying a pair of ids and the isPipMode flag.
 */
package com.mimeza.fromm.feature.live.screen.playback

data class OnLaunch(
    val channelAndLiveRoomId: Pair<String, String>,
    val isPipMode: Boolean
) : PlaybackAction
