/*
 * Passes on to the wrapped collector only values that are PasswordEffect.Navigation and drops all
 * others.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffectFilter(
    private val upstream: FlowCollector<PasswordEffect.Navigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PasswordEffect.Navigation) upstream.emit(value)
    }
}
