/*
 * Turns chat sync events, each a JSON object, into ChatMessage4 values for an upstream collector,
 * and writes to the local message store along the way. emit chooses a branch by syncType. A
 * deletion first marks the stored message deleted and then reads it back through the repository.
 * An addition is parsed by parseChatMessage and saved. Any other type passes on three empty maps.
 * The private opt helpers turn a missing, JSON-null or malformed field into null rather than
 * throwing.
 */
package com.mimeza.fromm.data.repositories.chat

import app.chat.mapper.toChatMessage
import app.chat.mapper.toMessageEntity
import app.chat.message.ChatMessage4
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import chat.message.Emoticon
import chat.message.MentionedMessage
import chat.message.UnifiedMessageData
import java.time.Instant
import java.util.Date

/**
 * Sync Subscriber
 * 1. Saves added messages and marks deleted messages from Sync events, then passes each on.
 */
internal class ChatSyncEventCollector(
    private val upstream: FlowCollector<ChatMessage4>,
    private val chatRepository: ChinaChatCoreRepositoryImpl
) : FlowCollector<JSONObject> {
    /**
     * Exactly one ChatMessage4 reaches upstream per event, and the branch only decides which of
     * its maps gets the room's list. A missing syncType counts as an addition.
     */
    override suspend fun emit(value: JSONObject) {
        val roomId = value.optString("roomId")
        val syncType = value.optString("syncType", "AddArtiChat")

        upstream.emit(when (syncType) {
            "DeleteArtiChat" -> {
                // A deletedAt that is absent or not a parsable instant reaches the store as null.
                val messageId = value.optString("messageId")
                // CASE. 메시지 삭제 처리: the stored message is marked deleted first.
                chatRepository.fanDbDataSource.updateDeletedMessage(optDate("deletedAt", value)?.time, roomId, messageId)
                // This is read back only after the update, so the emitted DeletedMessage carries
                // the stored deletion time. Deletions go in the second map, keyed by roomId.
                val messages = chatRepository.mapToDeletedChatMessage(roomId, messageId)
                ChatMessage4(mapOf(), mapOf(roomId to messages), mapOf())
            }
            "AddArtiChat", "AddBotChat" -> {
                val message = parseChatMessage(value)
                // CASE. 메시지 수신 처리: saved, unless the event lacks an id, room, user or time.
                message.toMessageEntity()?.let { chatRepository.fanDbDataSource.saveMessages(listOf(it)) }
                // Additions go in the first map as a one-item list, empty when the event lacks an
                // id, room or time.
                ChatMessage4(mapOf(roomId to listOfNotNull(message.toChatMessage())), mapOf(), mapOf())
            }
            else -> {
                // Unknown sync types still emit, so upstream sees an empty ChatMessage4 rather
                // than nothing.
                ChatMessage4(mapOf(), mapOf(), mapOf())
            }
        })
    }
}

/**
 * Unlike the other helpers, this takes the object first and the key second. A missing key or JSON
 * null gives null.
 */
private fun optString(json: JSONObject, key: String): String? =
    runCatching { if (json.has(key) && !json.isNull(key)) json.optString(key) else null }.getOrNull()

/**
 * Gives null for a missing or JSON-null key, but a present non-numeric value gives 0, the optLong
 * fallback; the same holds for optBoolean with false.
 */
private fun optLong(key: String, json: JSONObject): Long? =
    runCatching { if (json.has(key) && !json.isNull(key)) json.optLong(key) else null }.getOrNull()

private fun optBoolean(key: String, json: JSONObject): Boolean? =
    runCatching { if (json.has(key) && !json.isNull(key)) json.optBoolean(key) else null }.getOrNull()

private fun optJsonObject(key: String, json: JSONObject): JSONObject? =
    runCatching { if (json.has(key) && !json.isNull(key)) json.optJSONObject(key) else null }.getOrNull()

/**
 * Only text that Instant.parse reads as an instant becomes a Date. Any other text makes the parse
 * throw, and runCatching turns that into null.
 */
private fun optDate(key: String, json: JSONObject): Date? =
    runCatching {
        if (json.has(key) && !json.isNull(key)) {
            Date.from(Instant.parse(json.optString(key)))
        } else {
            null
        }
    }.getOrNull()

/**
 * Every field may be null, but a present non-numeric num gives 0, because optInt falls back to 0.
 */
private fun parseEmoticon(json: JSONObject): Emoticon {
    val id = optString(json, "id")
    val packId = optString(json, "packId")
    val imageUrl = optString(json, "imageUrl")
    val thumbnailUrl = optString(json, "thumbnailUrl")
    val isAnimated = optBoolean("isAnimated", json)
    val num =
        runCatching { if (json.has("num") && !json.isNull("num")) json.optInt("num") else null }.getOrNull()
    return Emoticon(id, packId, imageUrl, thumbnailUrl, isAnimated, num)
}

/**
 * Maps the event's fields onto UnifiedMessageData by position, so the argument order must match
 * its constructor. The positions given null or false are never filled from the event. A nested
 * mentionedMessage object becomes a MentionedMessage with its own emoticon.
 */
private fun parseChatMessage(json: JSONObject): UnifiedMessageData {
    val mentioned =
        optJsonObject("mentionedMessage", json)?.let { mentionedJson ->
            MentionedMessage(
                optString(mentionedJson, "messageId"),
                optString(mentionedJson, "userId"),
                optString(mentionedJson, "content"),
                null,
                null,
                optDate("deletedAt", mentionedJson),
                optDate("reportedAt", mentionedJson),
                optJsonObject("emoticon", mentionedJson)?.let { parseEmoticon(it) },
            )
        }

    return UnifiedMessageData(
        optString(json, "messageId"),
        optString(json, "roomId"),
        optDate("createdAt", json),
        optString(json, "type"),
        optString(json, "userType"),
        optString(json, "userId"),
        optString(json, "content"),
        optString(json, "code"),
        null,
        null,
        optDate("deletedAt", json),
        null,
        false,
        optString(json, "starChatId"),
        optString(json, "fanNick"),
        optBoolean("hasNick", json),
        optLong("runningTime", json),
        optDate("existReplyAt", json),
        optString(json, "thumbnail"),
        optBoolean("isBestFriend", json),
        mentioned,
        optLong("version", json),
        null,
        optJsonObject("emoticon", json)?.let { parseEmoticon(it) },
    )
}
