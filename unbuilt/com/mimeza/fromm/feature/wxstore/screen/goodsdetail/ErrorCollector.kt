package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlinx.coroutines.flow.FlowCollector

// Passes on only signal effects.
internal fun ErrorCollector(onError: (AppSignal) -> Unit) =
    FlowCollector<Any> { signal ->
        when (signal) {
            is AppSignal -> onError(signal)
            else -> Unit
        }
    }
