/*
 * Forwards only NicknameEffect.Navigation values from a collector of any type to the wrapped
 * downstream collector and drops everything else.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventFilter(private val downstream: FlowCollector<NicknameEffect.Navigation>) :
        FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is NicknameEffect.Navigation) {
            downstream.emit(value)
        }
    }
}
