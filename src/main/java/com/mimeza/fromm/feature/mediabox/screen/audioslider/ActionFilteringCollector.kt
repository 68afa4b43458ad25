package com.mimeza.fromm.feature.mediabox.screen.audioslider

import kotlinx.coroutines.flow.FlowCollector

// Passes only audio slider signals on to the delegate and drops every other effect.
internal class ActionFilteringCollector(
    private val delegate: FlowCollector<AudioSliderSignal>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Anything that is not a signal is dropped and never reaches the delegate.
        if (value is AudioSliderSignal) {
            delegate.emit(value)
        }
    }
}
