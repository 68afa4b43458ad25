package com.mimeza.fromm.feature.fan.auth.screen.password

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
internal suspend fun collectPasswordEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (PasswordEvent) -> Unit,
) {
    // The unchecked cast widens block's PasswordEvent parameter to Any? so it fits the adapter.
    viewModel.effects.collect(AuthorizedFilterCollector(FlowCollectorAdapter(15, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}

/** Passes on only [Authorized] effects; every other effect is dropped. */
class AuthorizedFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Authorized) downstream.emit(value)
    }
}
