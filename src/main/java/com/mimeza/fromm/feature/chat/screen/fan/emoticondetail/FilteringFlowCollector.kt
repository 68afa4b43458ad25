/*
 * Passes on only EmoticonEffect values to the wrapped collector and drops all others.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * [EmoticonEffect] 타입의 값만 하위 수집기로 전달합니다.
 */
class FilteringFlowCollector(private val upstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values return without error or emission.
        if (value is EmoticonEffect) {
            upstream.emit(value)
        }
    }
}
