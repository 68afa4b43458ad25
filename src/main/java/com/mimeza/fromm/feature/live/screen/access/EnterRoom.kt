package com.mimeza.fromm.feature.live.screen.access

import live.room.model.ChannelSource

/**
 * Asks [AccessViewModel] to run the access check for [entryPoint].
 */
data class EnterRoom(
    val entryPoint: ChannelSource
) : AccessAction
