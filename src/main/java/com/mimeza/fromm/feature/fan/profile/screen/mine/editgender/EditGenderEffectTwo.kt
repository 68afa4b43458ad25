/*
 * Suspend block that collects the gender view model's effects once it is launched in a scope.
 * Effects accepted by EffectFilterCollector reach the raw callback block through an adapter.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's effects through [EffectFilterCollector] into [block]. */
class EditGenderEffectTwo(
    private val viewModel: EditGenderViewModel,
    private val block: (Any?, Continuation<Unit>?) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects
            .collect(
                EffectFilterCollector(FlowCollectorAdapter(24, block))
            )
    }
}
