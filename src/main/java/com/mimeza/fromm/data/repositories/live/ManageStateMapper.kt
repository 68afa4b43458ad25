/*
 * Maps every boolean to a stream state, true to StreamActive and false to StreamInactive, and
 * forwards each one.
 */
package com.mimeza.fromm.data.repositories.live

import kotlinx.coroutines.flow.FlowCollector
import live.room.model.StreamActive
import live.room.model.StreamInactive
import live.room.model.StreamState

class ManageStateMapper(
    val upstream: FlowCollector<StreamState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only the mapping runs inside runCatching, so exceptions thrown by upstream.emit still
        // reach the caller.
        runCatching {
            when (value) {
                true -> StreamActive
                false -> StreamInactive
            }
        }.getOrNull()?.let {
            upstream.emit(it)
            return
        }
    }
}
