/*
 * Lets a single Any? flow feed a typed ImageSliderSideEffect collector: only values of that type
 * reach onSideEffect, and null or anything else is ignored.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import kotlinx.coroutines.flow.FlowCollector

/**
 * ImageSliderSideEffect 값만 하위 collector로 전달한다.
 */
class SecondTypeFilterCollector(
    private val onSideEffect: FlowCollector<ImageSliderSideEffect>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageSliderSideEffect) onSideEffect.emit(value)
    }
}
