/*
 * Collects the view model's effects on the given coroutine context and calls onNavigate only for
 * ShowUnknownError. PhoneSavedFilter drops every other effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class PhoneSavedFilter(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ShowUnknownError -> upstream.emit(value)
            else -> Unit
        }
    }
}

fun CoroutineScope.collectUnknownErrorEffects(
    coroutineContext: CoroutineContext,
    viewModel: EditPhoneViewModel,
    onNavigate: (ShowUnknownError) -> Unit
) {
    launch(coroutineContext) {
        viewModel.effects.collect(PhoneSavedFilter(FlowCollector {
            // The cast cannot fail because PhoneSavedFilter passes on only ShowUnknownError
            // values.
            onNavigate.invoke(it as ShowUnknownError)
        }))
    }
}
