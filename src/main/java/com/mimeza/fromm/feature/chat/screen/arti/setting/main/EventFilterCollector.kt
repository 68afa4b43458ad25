package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SettingMainEvent values to the wrapped collector.
class EventFilterCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * Values of any other type, including null, are dropped without error.
     */
    override suspend fun emit(value: Any?) {

        if (value is SettingMainEvent) {

            upstream.emit(value)
        }
    }
}
