/*
 * Flow collector that passes only display options events to the callback and drops any other
 * value.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffectCollector(
    private val onEffect: (DisplayOptionsEvent) -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DisplayOptionsEvent) onEffect(value)
    }
}
