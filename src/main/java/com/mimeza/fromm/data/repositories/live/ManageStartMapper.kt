/*
 * Converts each incoming boolean to a stream state, forwarding StreamStarted for true and emitting
 * nothing for false.
 */
package com.mimeza.fromm.data.repositories.live

import kotlinx.coroutines.flow.FlowCollector
import live.room.model.StreamStarted
import live.room.model.StreamState

class ManageStartMapper(
    val upstream: FlowCollector<StreamState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        runCatching {
            // false becomes null, which the ?.let skips, so upstream sees no event.
            when (value) {
                true -> StreamStarted
                else -> null
            }
        }.getOrNull()?.let {
            upstream.emit(it)
            return
        }
    }
}
