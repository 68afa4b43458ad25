package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only EditNickEffect.Navigation values to downstream and silently drops every other
 * value.
 */
class NavigationEffectFilter(
    val downstream: FlowCollector<EditNickEffect.Navigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EditNickEffect.Navigation) {
            downstream.emit(value)
        }
    }
}
