/*
 * Forwards only Navigation values from an untyped effect stream to a typed collector and silently
 * drops every other value, null included.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Navigation
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffectFilter (
    private val upstream: FlowCollector<Navigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(value) {

            is Navigation -> upstream.emit(value)

            else -> Unit
        }
    }
}
