/*
 * Narrows a flow of Any to ChatRoomEvent by emitting matching values downstream and ignoring the
 * rest.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

class ChatRoomEventFilterCollector(val downstream: FlowCollector<ChatRoomEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ChatRoomEvent) {
            downstream.emit(value)
        }
    }
}
