package com.mimeza.fromm.data.repositories.chat

import kotlin.reflect.jvm.internal.impl.load.java.components.b_2
import kotlinx.coroutines.flow.FlowCollector
import message.ChatMessage
import org.json.JSONObject
import app.ui4.UiUtils

internal class ChatSyncEventCollector(
    private val upstream: FlowCollector<ChatMessage>,
    private val chatRepository: ChinaChatCoreRepositoryImpl
) : FlowCollector<JSONObject> {
    override suspend fun emit(value: JSONObject) {
        val roomId = value.optString("roomId")
        // An event without syncType is handled as AddArtiChat.
        val syncType = value.optString("syncType", "AddArtiChat")

        // Every received event yields exactly one upstream emission.
        upstream.emit(when (syncType) {
            "DeleteArtiChat" -> {
                val messageId = value.optString("messageId")
                val messages = with(chatRepository) {
                    roomId mapToDeletedChatMessage messageId
                }
                // Deletions go in the second map, keyed by room id.
                ChatMessage(mapOf(), mapOf(roomId to messages), mapOf())
            }
            "AddArtiChat", "AddBotChat" -> {
                val message = UiUtils.parseChatMessage(value)
                // Additions go in the first map as a one-item list.
                ChatMessage(mapOf(roomId to listOf(b_2.t(message))), mapOf(), mapOf())
            }
            else -> {
                // Unrecognised sync types still emit, with all three maps empty.
                ChatMessage(mapOf(), mapOf(), mapOf())
            }
        })
    }
}
