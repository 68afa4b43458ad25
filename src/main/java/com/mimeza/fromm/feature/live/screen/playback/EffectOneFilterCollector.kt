/*
 * Wraps a flow collector so that only BlockDialogRequest values reach it.
 */
package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.flow.FlowCollector

class EffectOneFilterCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Any other value, null included, is dropped without error, and the upstream collector
        // never sees it.
        when(value) {
            is BlockDialogRequest -> {
                upstream.emit(value)
            }
        }
    }
}
