package com.mimeza.fromm.feature.fan.auth.screen.intro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class ComposableLifecycleBlock(
    val viewModel: IntroViewModel,
    val block: (IntroEvent) -> Unit
) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        // Forward only intro effects from the view model to the screen's handler
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(IntroEffectFilter { effect -> block(effect) })
        }
        // Runs after the collector is launched, so on the main thread the collector is already
        // subscribed when the cleanup starts.
        viewModel.handleAction(IntroCreated)
    }
}
