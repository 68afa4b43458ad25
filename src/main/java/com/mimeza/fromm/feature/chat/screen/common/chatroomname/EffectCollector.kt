/*
 * Narrows a flow of untyped values to ChatRoomNameEvent instances and re-emits them upstream; it
 * drops everything else, null included.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val upstream: FlowCollector<ChatRoomNameEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatRoomNameEvent) {
            upstream.emit(value = value)
        }
    }
}
