package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream filter collector for [CallbackEffect] effects.
 *
 * Re-emits only values matching [CallbackEffect] to the upstream collector.
 */
class CallbackEffectCollector(
    private val upstream: FlowCollector<CallbackEffect>,
) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Non-matching values and null are ignored, so several filters can collect the same
            // effects flow.
            if (value is CallbackEffect) upstream.emit(value)
        }
    }
