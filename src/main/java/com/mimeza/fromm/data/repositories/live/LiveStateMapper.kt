package com.mimeza.fromm.data.repositories.live

import kotlinx.coroutines.flow.FlowCollector
import live.room.model.StateEvent

/**
 * Maps the "live_state" entry of each incoming map to a [StateEvent]; entries that fail to convert are skipped.
 */
class LiveStateMapper(
    val upstream: FlowCollector<StateEvent>,
    val converter: LiveChatRepositoryImpl
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        runCatching {
            // A missing key passes null on to parseLiveState. A non-string value throws here, and
            // the whole map is dropped.
            val state = value["live_state"] as String?
            val enumState = converter.parseLiveState(state)
            StateEvent(enumState)
        }.getOrNull()?.let {
            // This call sits outside runCatching, so failures in the upstream collector propagate.
            upstream.emit(it)
            return
        }
    }
}
