/*
 * Intent raised when a chat message receives a long click.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import live.room.model.Message

data class OnLongClickMessage(
    val message : Message
) : BroadcastIntent
