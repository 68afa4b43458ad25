/*
 * Listens to a ViewModel's effect stream and hands each back-navigation effect to block.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectBackEffects(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (ToBack) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The downstream lambda casts every value it receives to ToBack, so a value of another type
     * reaching it throws. The call suspends for as long as effects is collected.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.effects.collect(
        collector = BackEffectCollector(
            downstream = FlowCollector<Any?> { block(it as ToBack) }
        )
    )
}
