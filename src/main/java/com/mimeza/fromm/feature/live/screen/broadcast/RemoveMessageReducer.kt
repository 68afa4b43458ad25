/*
 * Removes one chat message by id from a broadcast state or, in the second class, a playback state,
 * and returns a copy holding the new list.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import live.room.model.Message
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState

class RemoveMessageReducer(
    private val messageId : Long
) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = (intent as BroadcastState).run {
        val messages = messages.toMutableList()

        // Only the last match is taken, so at most one entry is removed; with no match the list is
        // copied unchanged.
        messages.findLast {
            it.messageId == messageId
        }?.also(messages::remove)

        copy(messages = messages)
    }
}

class RemovePlaybackMessageReducer(
    private val messageId : Long
) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = (intent as PlaybackState).run {
        val messages = messages.toMutableList()

        messages.findLast {
            it.messageId == messageId
        }?.also(messages::remove)

        copy(messages = messages)
    }
}
