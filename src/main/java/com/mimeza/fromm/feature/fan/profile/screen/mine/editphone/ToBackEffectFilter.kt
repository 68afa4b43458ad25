/*
 * Collects the view model's effects on the given coroutine context and hands only ToBack values to
 * onEffect. The filter silently drops all other effects.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ToBackEffectFilter(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ToBack -> upstream.emit(value)
            else -> Unit
        }
    }
}

fun CoroutineScope.collectToBackEffects(
    coroutineContext: CoroutineContext,
    viewModel: EditPhoneViewModel,
    onEffect: (EditPhoneEffect.Navigation) -> Unit
) {
    launch(coroutineContext) {
        viewModel.effects.collect(ToBackEffectFilter(FlowCollector {
            // The cast holds because only ToBack, which is itself an EditPhoneEffect.Navigation,
            // reaches this point.
            onEffect.invoke(it as EditPhoneEffect.Navigation)
        }))
    }
}
