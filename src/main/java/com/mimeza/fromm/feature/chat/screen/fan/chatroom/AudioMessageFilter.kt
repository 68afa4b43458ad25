/*
 * Wraps another collector so that, placed between a flow and it, only values of one type reach it.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [ImageSliderEvent]s downstream. */
class AudioMessageFilter(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any other value is dropped without error.
        if (value is ImageSliderEvent) upstream.emit(value)
    }
}
