/*
 * Starts a coroutine that collects the view model's effects, keeps only TermsEvent.Navigation
 * values through NavigationEffectCollector, and hands each one to onEffect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.terms

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceTermsLifecycleEffect(
    private val viewModel: ServiceTermsViewModel,
    private val onEffect: (TermsEvent.Navigation) -> Unit,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        // Main.immediate runs onEffect on the main thread and skips a re-dispatch when already
        // there.
        scope.launch(Dispatchers.Main.immediate) {
            // The inner cast cannot fail because NavigationEffectCollector forwards only
            // Navigation values.
            viewModel.effects.collect(
                NavigationEffectCollector(
                    FlowCollector { onEffect(it as TermsEvent.Navigation) }
                )
            )
        }
    }

}
