/*
 * Forwards to the wrapped collector only values that are ChatRoomNavigation, silently skipping all
 * other effects.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlinx.coroutines.flow.FlowCollector

class ReplyEffectCollector(
    private val upstream: FlowCollector<ChatRoomNavigation>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatRoomNavigation) upstream.emit(value)
    }
}
