package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream filter collector for [ChatBackgroundEffect.Navigation] effects.
 *
 * Re-emits only values matching [ChatBackgroundEffect.Navigation] to the upstream collector.
 */
class NavigationEffectCollector(
    private val upstream: FlowCollector<ChatBackgroundEffect.Navigation>,
) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Values of any other type, including null, are silently dropped, so non-navigation
            // effects never reach the upstream collector.
            if (value is ChatBackgroundEffect.Navigation) upstream.emit(value)
        }
    }
