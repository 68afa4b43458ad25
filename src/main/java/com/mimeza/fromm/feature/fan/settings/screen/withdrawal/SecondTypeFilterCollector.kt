/*
 * Forwards to downstream only values that are WithdrawalDialogEffect instances, and drops every
 * other value, null included, without emitting anything.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import kotlinx.coroutines.flow.FlowCollector

// Пропускает дальше только объекты типа WithdrawalDialogEffect
class SecondTypeFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is WithdrawalDialogEffect) {
            downstream.emit(value)
        }
    }
}
