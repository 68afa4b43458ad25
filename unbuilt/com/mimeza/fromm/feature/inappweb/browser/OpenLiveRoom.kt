package com.mimeza.fromm.feature.inappweb.browser

import liveroom.LiveRoomParam

/**
 * Effect carrying the LiveRoomParam that the live room is opened with.
 */
data class OpenLiveRoom(val param: LiveRoomParam) : BrowserEffect
