package com.mimeza.fromm.feature.inappweb.browser

import live.LiveParam

/**
 * Effect carrying the LiveParam that the live room is opened with.
 */
data class OpenLiveRoom(val param: LiveParam) : BrowserEffect
