package com.mimeza.fromm.feature.searcharti.screen

import kotlinx.coroutines.flow.FlowCollector

// ClickArti 값만 하위 수집기로 전달
class ScreenIntent(
    val upstream: FlowCollector<ClickArti>
) : FlowCollector<Any?> {

    /**
     * Values that are not ClickArti, null included, are dropped.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is ClickArti -> upstream.emit(value)
        }
    }

}
