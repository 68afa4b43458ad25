/*
 * Forwards only the ChatRoomError values from a flow of Any to the typed downstream collector and
 * drops every other value.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

class ChatRoomErrorFilterCollector(val downstream: FlowCollector<ChatRoomError>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ChatRoomError) {
            downstream.emit(value)
        }
    }
}
