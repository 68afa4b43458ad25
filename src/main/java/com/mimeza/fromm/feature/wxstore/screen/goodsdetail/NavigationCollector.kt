package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlinx.coroutines.flow.FlowCollector

// Passes on only navigation effects.
internal fun NavigationCollector(onNavigation: (GoodsDetailNavigation) -> Unit) =
    FlowCollector<Any> { intent ->
        when (intent) {
            is GoodsDetailNavigation -> onNavigation(intent)
            else -> Unit
        }
    }
