package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlinx.coroutines.flow.FlowCollector

// Passes on only signal effects.
internal fun ErrorCollector(onError: (GoodsDetailSignal) -> Unit) =
    FlowCollector<Any> { signal ->
        when (signal) {
            is GoodsDetailSignal -> onError(signal)
            else -> Unit
        }
    }
