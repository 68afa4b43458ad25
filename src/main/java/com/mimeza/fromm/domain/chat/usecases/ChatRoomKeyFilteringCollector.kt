/*
 * Wraps another FlowCollector and passes on a ChatMessage4 only when its byId, byHostId or
 * byMention map has the key's hostChatRoomId as a key; every other value is dropped without error.
 */
package com.mimeza.fromm.domain.chat.usecases

import kotlinx.coroutines.flow.FlowCollector
import app.chat.message.ChatMessage4

class ChatRoomKeyFilteringCollector(
    private val upstream: FlowCollector<ChatMessage4>,
    private val key: ChatRoomParam
) : FlowCollector<ChatMessage4> {

    override suspend fun emit(value: ChatMessage4) {
        if (value.byId.containsKey(key.hostChatRoomId) ||
            value.byHostId.containsKey(key.hostChatRoomId) ||
            value.byMention.containsKey(key.hostChatRoomId)) {
            upstream.emit(value)
        }
    }
}
