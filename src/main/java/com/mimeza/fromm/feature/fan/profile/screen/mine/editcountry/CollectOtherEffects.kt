/*
 * Listens to a ViewModel's effect stream and passes each unknown-error effect on to block.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectOtherEffects(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (CountryShowUnknownError) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The downstream lambda casts every value to CountryShowUnknownError, so any other type
     * reaching it throws. The call suspends while effects is being collected.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.effects.collect(
        collector = OtherEffectCollector(
            downstream = FlowCollector<Any?> { block(it as CountryShowUnknownError) }
        )
    )
}
