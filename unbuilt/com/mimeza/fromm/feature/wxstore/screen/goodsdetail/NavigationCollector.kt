package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlinx.coroutines.flow.FlowCollector

// Passes on only navigation effects.
internal fun NavigationCollector(onNavigation: (AppNavigation) -> Unit) =
    FlowCollector<Any> { intent ->
        when (intent) {
            is AppNavigation -> onNavigation(intent)
            else -> Unit
        }
    }
