/*
 * Passes on only the effects that are also FavoriteIntent values to the wrapped collector, and
 * drops all others, null included.
 */
package com.mimeza.fromm.feature.favorite.screen

import kotlinx.coroutines.flow.FlowCollector

class ArtiEffectCollector(
    private val collector: FlowCollector<FavoriteIntent?>,
) : FlowCollector<FavoriteEffect?> {
    override suspend fun emit(value: FavoriteEffect?) {
        if (value is FavoriteIntent) collector.emit(value)
    }
}
