package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ChatRoomDialogEvent values downstream; any other value is dropped without error.
 */
class DialogEventFilter(val downstream: FlowCollector<ChatRoomDialogEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ChatRoomDialogEvent) {
            downstream.emit(value)
        }
    }
}
