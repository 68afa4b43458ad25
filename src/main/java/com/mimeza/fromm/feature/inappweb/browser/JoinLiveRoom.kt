/*
 * Browser event naming the channel and live room to join.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class JoinLiveRoom(
    val channelId: String,
    val liveRoomId: String,
    val profileUrl: String,
    val channelPath: String
) : BrowserEvent()
