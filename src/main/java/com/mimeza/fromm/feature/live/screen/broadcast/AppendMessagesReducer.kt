/*
 * Splices a batch of new chat messages into the message list of a broadcast state or, in the
 * second class, a playback state, at a given timestamp. Both reducers keep existing messages up to
 * the timestamp, insert the batch, keep later existing messages newer than the batch's last entry,
 * then cap the list at 300.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import live.room.model.Message
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState

class AppendMessagesReducer(
    private val messages : ArrayList<Message>,
    private val timestamp: Long
) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = (intent as BroadcastState).run {
        // An empty batch returns the state unchanged.
        if (this@AppendMessagesReducer.messages.isEmpty()) return@run this

        val cur = this.messages

        // Example: existing createdAt values 1,3,5,7 with timestamp 4 give index 1, and a batch
        // ending at 6 yields 1,3,batch,7.
        val atTimeIndex = cur.indexOfLast { it.createdAt <= timestamp }
        val lastNewTs = this@AppendMessagesReducer.messages.last().createdAt

        // With no existing message at or before the timestamp, head and tail are both empty and
        // only the batch remains.
        val head = if (atTimeIndex < 0) emptyList() else cur.subList(0, atTimeIndex + 1)
        val tail = if (atTimeIndex < 0) emptyList() else cur.subList(atTimeIndex + 1, cur.size)
            .filter { it.createdAt > lastNewTs }

        // takeLast drops the oldest entries beyond 300.
        val next = (head + this@AppendMessagesReducer.messages + tail).takeLast(300)
        copy(messages = next)
    }
}

class AppendPlaybackMessagesReducer(
    private val messages : ArrayList<Message>,
    private val timestamp: Long
) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = (intent as PlaybackState).run {
        if (this@AppendPlaybackMessagesReducer.messages.isEmpty()) return@run this

        val cur = this.messages

        val atTimeIndex = cur.indexOfLast { it.createdAt <= timestamp }
        val lastNewTs = this@AppendPlaybackMessagesReducer.messages.last().createdAt

        val head = if (atTimeIndex < 0) emptyList() else cur.subList(0, atTimeIndex + 1)
        val tail = if (atTimeIndex < 0) emptyList() else cur.subList(atTimeIndex + 1, cur.size)
            .filter { it.createdAt > lastNewTs }

        val next = (head + this@AppendPlaybackMessagesReducer.messages + tail).takeLast(300)
        copy(messages = next)
    }
}
