/*
 * Filters an untyped flow down to ImageSliderUiEffect, suspending on onUiEffect only for matching
 * values and dropping null and other types.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import kotlinx.coroutines.flow.FlowCollector

/**
 * ImageSliderUiEffect 값만 하위 collector로 전달한다.
 */
class ThirdTypeFilterCollector(
    private val onUiEffect: FlowCollector<ImageSliderUiEffect>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageSliderUiEffect) onUiEffect.emit(value)
    }
}
