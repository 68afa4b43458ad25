/*
 * Passes on to the wrapped collector only values that are ArtiChatRoomEffect.SnackBar, silently
 * dropping everything else.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlinx.coroutines.flow.FlowCollector

class FilteredEffectCollector(
    private val upstream: FlowCollector<ArtiChatRoomEffect.SnackBar>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ArtiChatRoomEffect.SnackBar) upstream.emit(value)
    }
}
