package com.mimeza.fromm.feature.fan.auth.screen.phone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Launches [phoneViewModel]'s effect stream within a scope on the immediate
 * main dispatcher, routing each [PhoneEvent] into [handleEffect].
 */
class PhoneEffectLauncher(
    private val phoneViewModel: PhoneViewModel,
    private val handleEffect: (PhoneEvent) -> Unit,
) {
    fun launchIn(scope: CoroutineScope) {
        // Main.immediate lets effects run without a re-dispatch when collection already happens on
        // the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            // Only values that are PhoneEvent reach handleEffect, because PhoneEffectCollector
            // drops everything else.
            phoneViewModel.effects.collect(PhoneEffectCollector(FlowCollector { handleEffect(it as PhoneEvent) }))
        }
    }
}
