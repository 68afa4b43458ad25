package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream filter collector for [DismissDialogAction] effects.
 *
 * Re-emits only values matching [DismissDialogAction] to the upstream collector.
 */
class DismissDialogEffectCollector(
    private val upstream: FlowCollector<DismissDialogAction>,
) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Only DismissDialogAction passes; the handler given here ignores the value and calls
            // onDismissDialog with its own context.
            if (value is DismissDialogAction) upstream.emit(value)
        }
    }
