package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import kotlinx.coroutines.flow.FlowCollector

// Passes only ShowUnknownError effects on to the delegate.
class GoodbyeEffectCollector(
    private val delegate: FlowCollector<GoodbyeEffect>
) : FlowCollector<BaseEffect> {

    override suspend fun emit(value: BaseEffect) {
        // Any other BaseEffect is dropped, not buffered, so the delegate never receives it.
        if (value is ShowUnknownError) {
            delegate.emit(value)
        }
    }
}
