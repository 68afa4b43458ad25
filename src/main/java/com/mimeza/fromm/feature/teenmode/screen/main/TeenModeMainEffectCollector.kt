package com.mimeza.fromm.feature.teenmode.screen.main

import kotlinx.coroutines.flow.FlowCollector

internal class TeenModeMainEffectCollector(
    private val viewModel: TeenModeMainViewModel,
    private val block: suspend (TeenModeMainEffect) -> Unit
) {

    /**
     * Suspends for as long as the effects flow is collected. Every effect passes through
     * NavigationEffectFilter before it reaches block.
     */
    suspend fun run() {
        // Create the filter collector for emit operations
        val filterCollector = NavigationEffectFilter(
            filter = FlowCollector<TeenModeMainEffect> { block(it) }
        )

        // Collect from the effects flow with the filter
        viewModel.effects.collect(filterCollector)
    }
}
