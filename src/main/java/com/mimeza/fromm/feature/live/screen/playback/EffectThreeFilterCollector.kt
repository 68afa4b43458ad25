package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.flow.FlowCollector

class EffectThreeFilterCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Only FocusRequest values are passed upstream. Anything else, null included, is
        // silently dropped.
        when(value) {
            is FocusRequest -> {
                upstream.emit(value)
            }
        }
    }
}
