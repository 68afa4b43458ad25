/*
 * Forwards only Dismiss values from an untyped effect stream to a typed collector and silently
 * drops every other value, null included.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Dismiss

import kotlinx.coroutines.flow.FlowCollector

internal class DialogEffectFilter (
    private val upstream: FlowCollector<Dismiss>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(value) {

            is Dismiss -> upstream.emit(value)

            else -> Unit
        }
    }
}
