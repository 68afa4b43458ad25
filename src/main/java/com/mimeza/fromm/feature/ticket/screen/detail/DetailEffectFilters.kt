package com.mimeza.fromm.feature.ticket.screen.detail

import kotlinx.coroutines.flow.FlowCollector

/** The detail's events that a button leads to: the purchase to start and the terms to open. */
interface ClickEffect : DetailEvent

/** The detail's events that show a dialog (DialogEffectHandler). */
interface DetailDialog : DetailEvent

/** Passes on only ClickEffect values; every other value, null included, is dropped. */
internal class ClickEffectFilter(
    private val upstream: FlowCollector<ClickEffect>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ClickEffect) upstream.emit(value)
    }
}

/** Passes on only DetailDialog values; every other value, null included, is dropped. */
internal class DialogEffectFilter(
    private val upstream: FlowCollector<DetailDialog>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DetailDialog) upstream.emit(value)
    }
}
