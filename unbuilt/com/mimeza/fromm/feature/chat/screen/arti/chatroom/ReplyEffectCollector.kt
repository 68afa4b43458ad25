package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlinx.coroutines.flow.FlowCollector

class ReplyEffectCollector(
    private val upstream: FlowCollector<ArtiChatRoomEffect.Navigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forwards only Navigation effects and drops other values, null included.
        if (value is ArtiChatRoomEffect.Navigation) upstream.emit(value)
    }
}
