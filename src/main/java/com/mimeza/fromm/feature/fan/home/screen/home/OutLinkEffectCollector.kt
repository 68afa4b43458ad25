package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
internal suspend fun BaseViewModel<*, *, *>.collectOutLinkEffects(block: suspend (Any) -> Unit) {
    // Suspends while effects are collected; each passes through OutLinkEffectCollector before
    // block.
    this.effects
        .collect(OutLinkEffectCollector(FlowCollectorAdapter(20, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}

/** Passes on only the effects that open a link ([ToOutLink]); every other effect is dropped. */
class OutLinkEffectCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ToOutLink) downstream.emit(value)
    }
}
