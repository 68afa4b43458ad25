/*
 * Forwards only ScrollEvent values from a flow of Any downstream and silently skips everything
 * else.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

class ScrollEventFilterCollector(val downstream: FlowCollector<ScrollEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ScrollEvent) {
            downstream.emit(value)
        }
    }
}
