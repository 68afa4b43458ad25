package com.mimeza.fromm.data.repositories.chat

import app.chat.mapper.toChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatMessage4
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mimeza.fromm.data.datasource.firebase.model.MessageDocumentChange
import data.firestore.toMessageRecord
import kotlinx.coroutines.flow.FlowCollector

class MessageChangeGrouper(private val downstream: FlowCollector<ChatMessage4>) : FlowCollector<MessageDocumentChange> {
    override suspend fun emit(value: MessageDocumentChange) {
        // Arguments are positional in added, deleted, replyUpdated order, so reordering them would
        // silently swap the categories.
        val grouped =
            ChatMessage4(
                value.added.toTypedMessageList(),
                value.deleted.toTypedMessageList(),
                value.replyUpdated.toTypedMessageList(),
            )
        // Exactly one grouped value goes downstream for each incoming change, even when all three
        // maps are empty.
        downstream.emit(grouped)
    }
}

// Groups the snapshots by host chat room id (missing or non-string ids fall under "")
// and keeps only the snapshots that map to a message.
private fun Iterable<QueryDocumentSnapshot>.toTypedMessageList(): Map<String, List<ChatMessage3>> =
    groupBy { it.get("hostChatRoomId") as? String ?: "" }
        .mapValues { (_, snapshots) ->
            snapshots.mapNotNull { it.toMessageRecord().toChatMessage() }
        }
