package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream filter collector for [ShowPicker] effects.
 *
 * Re-emits only values matching [ShowPicker] to the upstream collector.
 */
class ShowPickerEffectCollector(
    private val upstream: FlowCollector<ShowPicker>,
) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Subtypes of ShowPicker also pass, because this is an is-check rather than an
            // equality check.
            if (value is ShowPicker) upstream.emit(value)
        }
    }
