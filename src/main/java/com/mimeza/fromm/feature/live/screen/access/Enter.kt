/*
 * Effect carrying the channel source whose room entry should proceed.
 */
package com.mimeza.fromm.feature.live.screen.access

import live.room.model.ChannelSource

data class Enter(
    val entryPoint: ChannelSource
) : AccessEffect
