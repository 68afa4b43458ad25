/*
 * Passes on only FavoriteEffect.Navigation values to the wrapped collector, and silently drops
 * every other effect and null.
 */
package com.mimeza.fromm.feature.favorite.screen

import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectCollector(
    private val collector: FlowCollector<FavoriteEffect.Navigation?>,
) : FlowCollector<FavoriteEffect?> {
    override suspend fun emit(value: FavoriteEffect?) {
        if (value is FavoriteEffect.Navigation) collector.emit(value)
    }
}
