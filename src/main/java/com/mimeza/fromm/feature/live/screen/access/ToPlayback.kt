/*
 * Navigation state for playback, carrying the matched channel and room ids.
 */
package com.mimeza.fromm.feature.live.screen.access

data class ToPlayback(
    val channelAndLiveRoomId: Pair<String, String>
) : AccessViewState
