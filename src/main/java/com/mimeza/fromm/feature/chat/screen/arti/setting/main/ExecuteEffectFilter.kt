/*
 * Forwards only Execute values from an untyped effect stream to a typed collector and silently
 * drops every other value, null included.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Execute
import kotlinx.coroutines.flow.FlowCollector

internal class ExecuteEffectFilter (
    private val upstream: FlowCollector<Execute>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(value) {
            is Execute -> upstream.emit(value)

            else -> Unit
        }
    }
}
