package com.mimeza.fromm.data.repositories.chat

import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mimeza.fromm.data.datasource.firebase.model.MessageDocumentChange
import data.firestore.FirestoreMappers
import kotlinx.coroutines.flow.FlowCollector
import model.ChatMessage
import model.ChatMessageChanges
import kotlin.reflect.jvm.internal.impl.load.java.components.b_2

class MessageChangeGrouper(private val downstream: FlowCollector<ChatMessageChanges>) : FlowCollector<MessageDocumentChange> {
    override suspend fun emit(value: MessageDocumentChange) {
        // Arguments are positional in added, deleted, replyUpdated order, so reordering them would
        // silently swap the categories.
        val grouped =
            ChatMessageChanges(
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
private fun Iterable<QueryDocumentSnapshot>.toTypedMessageList(): Map<String, List<ChatMessage>> =
    groupBy { it.data["hostChatRoomId"] as? String ?: "" }
        .mapValues { (_, snapshots) ->
            snapshots.mapNotNull { b_2.t(FirestoreMappers.fromSnapshot(it)) }
        }
