package com.mimeza.fromm.feature.ticket.screen.detail

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only GoToSuccess effects; every other value, null included, is dropped. */
internal class GoToSuccessFilter(
    private val upstream: FlowCollector<GoToSuccess>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is GoToSuccess) upstream.emit(value)
    }
}
