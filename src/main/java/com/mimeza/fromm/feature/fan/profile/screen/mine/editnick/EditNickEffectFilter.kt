package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that forwards only [EditNickEffect.ShowUnknownError] to [downstream].
 */
class EditNickEffectFilter(
    val downstream: FlowCollector<MviMarker>,
) : FlowCollector<Any?> {
    // Other effects never reach [downstream].
    override suspend fun emit(value: Any?) {
        // Only ShowUnknownError passes here, so showDialog is never called for navigation effects.
        if (value is NicknameShowUnknownError) {
            downstream.emit(value)
        }
    }
}
