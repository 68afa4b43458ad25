/*
 * Converts Firestore query documents into chat message records by reading top-level fields by name
 * and turning Timestamp values into Date. Nested maps for the mentioned message and its emoticon
 * are read through getSafeMap and built by toMessageDto and toStickerDto. toArtiMessageEntity runs
 * the record mapping first and then hands the record to the imported entity conversion. A nested
 * field that is missing, is not a map or fails to read becomes null, so only that sub-object is
 * lost and the rest of the record is still built.
 */
package data.firestore

import chat.message.Emoticon
import chat.message.MentionedMessage
import chat.message.UnifiedMessageData
import com.google.firebase.Timestamp
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity
import app.chat.mapper.toArtiMessageEntity as toArtiEntity

/**
 * Any Throwable from the read is swallowed, so the caller only ever sees a map or null.
 */
private fun QueryDocumentSnapshot.getSafeMap(key: String): Map<*, *>? {
    return try {
        get(key) as? Map<*, *>
    } catch (e: Throwable) {
        null
    }
}

/**
 * Every field uses a safe cast, so a missing or wrongly typed value becomes null instead of
 * throwing.
 */
fun toStickerDto(map: Map<*, *>): Emoticon {
    return Emoticon(
        id = map["id"] as? String,
        packId = map["packId"] as? String,
        imageUrl = map["imageUrl"] as? String,
        thumbnailUrl = map["thumbnailUrl"] as? String,
        isAnimated = map["isAnimated"] as? Boolean,
        num = map["num"] as? Int
    )
}

fun toMessageDto(map: Map<*, *>): MentionedMessage {
    val emoticonMap = try {
        map["emoticon"] as? Map<*, *>
    } catch (e: Throwable) {
        null
    }

    // Arguments are positional; the two nulls fill slots that this mapper never reads from the
    // map.
    return MentionedMessage(
        map["messageId"] as? String,
        map["userId"] as? String,
        map["content"] as? String,
        null,
        null,
        (map["deletedAt"] as? Timestamp)?.toDate(),
        (map["reportedAt"] as? Timestamp)?.toDate(),
        emoticonMap?.let { toStickerDto(it) }
    )
}

fun QueryDocumentSnapshot.toMessageRecord(): UnifiedMessageData {

    val mentionedMessageMap = getSafeMap("mentionedMessage")
    val emoticonMap = getSafeMap("emoticon")

    // messageId is the document id, not a stored field, and translation fields, reportedAt and
    // supportMessageVersionWhenSaved are always null, with hidden always false, whatever the
    // document holds.
    return UnifiedMessageData(
        messageId = id,
        roomId = getString("roomId"),
        createdAt = getTimestamp("createdAt")?.toDate(),
        type = getString("type"),
        userType = getString("userType"),
        userId = getString("userId"),
        content = getString("content"),
        code = getString("code"),
        translationCode = null,
        translatedMessage = null,
        deletedAt = getTimestamp("deletedAt")?.toDate(),
        reportedAt = null,
        hidden = false,
        starChatId = getString("starChatId"),
        fanNick = getString("fanNick"),
        hasNick = getBoolean("hasNick"),
        runningTime = getLong("runningTime"),
        existReplyAt = getTimestamp("existReplyAt")?.toDate(),
        thumbnail = getString("thumbnail"),
        isBestFriend = getBoolean("isBestFriend"),
        mentionedMessage = mentionedMessageMap?.let { toMessageDto(it) },
        version = getLong("version"),
        supportMessageVersionWhenSaved = null,
        emoticon = emoticonMap?.let { toStickerDto(it) }
    )
}

/**
 * Whether the result is null is decided by the imported conversion, not by this mapper.
 */
fun QueryDocumentSnapshot.toArtiMessageEntity(): ArtiMessageEntity? = toMessageRecord().toArtiEntity()
