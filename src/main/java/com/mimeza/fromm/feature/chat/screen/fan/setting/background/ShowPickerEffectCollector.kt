package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream filter collector for [SelectImageFromGallery] effects.
 *
 * Re-emits only values matching [SelectImageFromGallery] to the upstream collector.
 */
class ShowPickerEffectCollector(
    private val upstream: FlowCollector<SelectImageFromGallery>,
) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is SelectImageFromGallery) upstream.emit(value)
        }
    }
