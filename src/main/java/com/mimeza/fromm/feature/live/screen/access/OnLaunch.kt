/*
 * Action the lifecycle handler sends on start, carrying its entry point.
 */
package com.mimeza.fromm.feature.live.screen.access

import live.room.model.ChannelSource

data class OnLaunch(
    val entryPoint: ChannelSource
) : AccessAction
