/*
 * Filters the same way as EffectCollector but passes only ChatRoomNameUnknownError values, so both
 * can collect one shared flow.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import kotlinx.coroutines.flow.FlowCollector

internal class SecondEffectCollector(
    private val upstream: FlowCollector<ChatRoomNameUnknownError>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChatRoomNameUnknownError) {
            upstream.emit(value = value)
        }
    }
}
