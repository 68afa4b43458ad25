/*
 * Passes only UnknownErrorState values through to the downstream collector, and silently drops
 * every other emitted value, null included.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import kotlinx.coroutines.flow.FlowCollector

internal class NicknameActionFilter(private val downstream: FlowCollector<UnknownErrorState>) :
        FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is UnknownErrorState) {
            downstream.emit(value)
        }
    }
}
