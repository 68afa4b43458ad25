/*
 * Converts each incoming boolean to a stream state, forwarding StreamStopped for true and emitting
 * nothing for false.
 */
package com.mimeza.fromm.data.repositories.live

import kotlinx.coroutines.flow.FlowCollector
import live.room.model.StreamState
import live.room.model.StreamStopped

class ManageStopMapper(
    val upstream: FlowCollector<StreamState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        runCatching {
            when (value) {
                // false becomes null, which the ?.let skips, so nothing reaches upstream.
                true -> StreamStopped
                else -> null
            }
        }.getOrNull()?.let {
            upstream.emit(it)
            return
        }
    }
}
