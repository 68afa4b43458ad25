package com.mimeza.fromm.data.repositories.chat

import app.ui4.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Sync Subscriber
 * 1. Saves added messages and marks deleted messages from Sync events.
 */
internal class ChatSyncEventCollector(
    private val repository: ChinaChatCoreRepositoryImpl,
) : FlowCollector<JSONObject> {
    override suspend fun emit(value: JSONObject) {
        // A missing syncType counts as AddArtiChat, so the payload is handled as a new message;
        // any other type is ignored. Saving is skipped when the parsed message resolves to null.
        when (value.optString("syncType", "AddArtiChat")) {
            "AddArtiChat", "AddBotChat" -> {
                // CASE. 메시지 수신 처리
                kotlin.reflect.jvm.internal.impl.load.java.components.b_2.z(UiUtils.parseChatMessage(value))?.let { chatMessage ->
                    repository.fanDbDataSource.saveMessages(listOf(chatMessage))
                }
            }
            "DeleteArtiChat" -> {
                // CASE. 메시지 삭제 처리
                repository.fanDbDataSource.updateDeletedMessage(
                    UiUtils.optDate("deletedAt", value)?.time,
                    value.optString("roomId"),
                    value.optString("messageId"),
                )
            }
        }
    }
}
