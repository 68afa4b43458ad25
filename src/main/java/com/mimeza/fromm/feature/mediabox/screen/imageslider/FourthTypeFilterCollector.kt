/*
 * Narrows an untyped flow to ImageSliderNavEffect: matching values are forwarded to onNavEffect,
 * while null and every other type are silently dropped.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import kotlinx.coroutines.flow.FlowCollector

/**
 * ImageSliderNavEffect 값만 하위 collector로 전달한다.
 */
class FourthTypeFilterCollector(
    private val onNavEffect: FlowCollector<ImageSliderNavEffect>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ImageSliderNavEffect) onNavEffect.emit(value)
    }
}
