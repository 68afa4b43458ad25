/*
 * Passes a value on to downstream only when it is a MainSettingEvent; every other value is dropped
 * without error.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import kotlinx.coroutines.flow.FlowCollector

class FanChatEventCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (value is MainSettingEvent) downstream.emit(value) }
}
