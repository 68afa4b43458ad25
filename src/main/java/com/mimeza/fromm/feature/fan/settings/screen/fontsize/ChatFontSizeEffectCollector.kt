package com.mimeza.fromm.feature.fan.settings.screen.fontsize

import kotlinx.coroutines.flow.FlowCollector

// Passes only navigation effects on to the wrapped collector.
internal class ChatFontSizeEffectCollector(
    private val upstream: FlowCollector<GoToBack>,
) : FlowCollector<Any?> {
    /**
     * Every other value, including null, is dropped without notice.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is GoToBack -> upstream.emit(value)
            else -> Unit
        }
    }
}
