/*
 * Passes only RemoveNotification values from a flow of Any to the typed downstream collector and
 * discards the others.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationFilterCollector(val downstream: FlowCollector<RemoveNotification>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is RemoveNotification) {
            downstream.emit(value)
        }
    }
}
