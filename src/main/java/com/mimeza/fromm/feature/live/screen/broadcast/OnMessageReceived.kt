/*
 * Intent carrying a single incoming chat message for the broadcast.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import live.room.model.Message

data class OnMessageReceived(
    val message : Message
) : BroadcastIntent
