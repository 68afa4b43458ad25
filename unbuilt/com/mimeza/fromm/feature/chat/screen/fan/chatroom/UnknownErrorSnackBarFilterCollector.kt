/*
 * Filters a flow of Any down to UnknownErrorSnackBar values, emits those downstream and drops
 * everything else unseen.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import kotlinx.coroutines.flow.FlowCollector

class UnknownErrorSnackBarFilterCollector(val downstream: FlowCollector<UnknownErrorSnackBar>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is UnknownErrorSnackBar) {
            downstream.emit(value)
        }
    }
}
