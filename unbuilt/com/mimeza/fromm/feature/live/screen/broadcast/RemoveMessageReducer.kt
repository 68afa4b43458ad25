package com.mimeza.fromm.feature.live.screen.broadcast

import live.room.model.Message
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState2

class RemoveMessageReducer(
    private val messageId : Long
) : MviTransform<BroadcastState> {
    /**
     * Only one message with this id is removed, the last one found. If none matches, the list is
     * copied unchanged.
     */
    override fun BroadcastState.transform(): BroadcastState {
        val messages = messages.toMutableList()

        messages.findLast {
            it.messageId == messageId
        }?.also(messages::remove)

        return copy(messages = messages)
    }
}

class RemovePlaybackMessageReducer(
    private val messageId : Long
) : MviTransform<PlaybackState2> {
    override fun PlaybackState2.transform(): PlaybackState2 {
        val messages = messages.toMutableList()

        messages.findLast {
            it.messageId == messageId
        }?.also(messages::remove)

        return copy(messages = messages)
    }
}
