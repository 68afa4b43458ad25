/*
 * Converts chat message JSON objects to MessageDataModel and back using Moshi's streaming reader
 * and writer. The constructor looks up one delegate adapter per value type from the given Moshi.
 * fromJson walks the object's keys, matches each one by index against the options table and sends
 * it to the matching delegate, then builds the model once the object is closed. toJson writes the
 * same keys in the same order. Required properties are checked by hand: a JSON null fails at its
 * key, and an absent key fails at construction.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson
     * switch on, so inserting or reordering a name shifts every later case. The JSON key
     * "emoticon" at index 21 fills the emoticonItem property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId",
            "hostChatRoomId", "content", "thumbnail", "code", "runningTime", "hasNick",
            "existReplyAt", "starChatId", "userId", "userType", "fanNick", "type", "blocked",
            "createdAt", "updatedAt", "deletedAt", "reportedAt", "isBestFriend",
            "mentionedMessage", "version", "emoticon")

    /**
     * Each delegate is shared by every property of its type, because the last argument only labels
     * the lookup. For example, this one also serves hostChatRoomId, content, userId, userType and
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnail")

    /**
     * javaObjectType requests the boxed Long, the type that a nullable Kotlin Long maps to; the
     * same is done for Boolean below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "runningTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNick")

    /**
     * Both date delegates come from the same Date lookup, so a Date adapter must be registered on
     * the given Moshi or construction fails. The nullable and non-null versions differ only in
     * declared type, and the non-null rule is enforced in fromJson with ?: throw.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "existReplyAt")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    private val nullableMentionedMessageDataModelAdapter:
            JsonAdapter<MessageDataModel.MentionedMessageDataModel?> =
            moshi.adapter(MessageDataModel.MentionedMessageDataModel::class.java, emptySet(),
                "mentionedMessage")

    /**
     * Registered under the label emoticonItem, but read and written under the JSON key emoticon.
     */
    private val nullableEmoticonItemDataModelAdapter: JsonAdapter<EmoticonItemDataModel?> =
            moshi.adapter(EmoticonItemDataModel::class.java, emptySet(), "emoticonItem")

    override fun toString(): String = "GeneratedJsonAdapter(MessageDataModel)"

    /**
     * Every local starts as null so that an absent key can be told apart after the loop, and a
     * repeated key lets the later value overwrite the earlier one. For example,
     * {"messageId":"m1","content":null} stops at content with unexpectedNull. An object that lacks
     * userId reads through to the end and then fails at construction with missingProperty.
     */
    override fun fromJson(reader: JsonReader): MessageDataModel {
        return reader.run {
            var messageId: String? = null
            var hostChatRoomId: String? = null
            var content: String? = null
            var thumbnail: String? = null
            var code: String? = null
            var runningTime: Long? = null
            var hasNick: Boolean? = null
            var existReplyAt: Date? = null
            var starChatId: String? = null
            var userId: String? = null
            var userType: String? = null
            var fanNick: String? = null
            var type: String? = null
            var blocked: Boolean? = null
            var createdAt: Date? = null
            var updatedAt: Date? = null
            var deletedAt: Date? = null
            var reportedAt: Date? = null
            var isBestFriend: Boolean? = null
            var mentionedMessage: MessageDataModel.MentionedMessageDataModel? = null
            var version: Long? = null
            var emoticonItem: EmoticonItemDataModel? = null

            beginObject()
            while (hasNext()) {
                // selectName returns the key's index in options, or -1 for a key not in the table.
                // On -1 the name is left unread, which is why skipName must come before skipValue.
                when (selectName(options)) {
                    0 -> messageId = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("messageId", "messageId", this)
                    1 -> hostChatRoomId = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("hostChatRoomId", "hostChatRoomId", this)
                    2 -> content = stringAdapter.fromJson(this)
                            ?:  throw Util.unexpectedNull("content", "content", this)
                    // Optional properties take whatever the delegate returns, so a JSON null and a
                    // missing key both end up as null.
                    3 -> thumbnail = nullableStringAdapter.fromJson(this)
                    4 -> code = nullableStringAdapter.fromJson(this)
                    5 -> runningTime = nullableLongAdapter.fromJson(this)
                    6 -> hasNick = nullableBooleanAdapter.fromJson(this)
                    7 -> existReplyAt = nullableDateAdapter.fromJson(this)
                    8 -> starChatId = nullableStringAdapter.fromJson(this)
                    9 -> userId = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("userId",  "userId", this)
                    10 -> userType = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("userType", "userType", this)
                    11 -> fanNick = nullableStringAdapter.fromJson(this)
                    12 -> type = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("type", "type", this)
                    13 -> blocked = nullableBooleanAdapter.fromJson(this)
                    14 -> createdAt = dateAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", this)
                    15 -> updatedAt = dateAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", this)
                    16 -> deletedAt = nullableDateAdapter.fromJson(this)
                    17 -> reportedAt = nullableDateAdapter.fromJson(this)
                    18 -> isBestFriend = nullableBooleanAdapter.fromJson(this)
                    19 -> mentionedMessage = nullableMentionedMessageDataModelAdapter.fromJson(this)
                    20 -> version = nullableLongAdapter.fromJson(this)
                    21 -> emoticonItem = nullableEmoticonItemDataModelAdapter.fromJson(this)
                    -1 -> { // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // endObject must run after the loop so that the reader is positioned past this object
            // before the model is built and the enclosing parse continues.
            endObject()
            // The arguments are positional, so their order has to match the MessageDataModel
            // constructor. Each required argument throws missingProperty, carrying the property
            // name and the reader's path, when its key never appeared.
            MessageDataModel(messageId ?: throw Util.missingProperty("messageId", "messageId", this),
                hostChatRoomId ?: throw Util.missingProperty("hostChatRoomId", "hostChatRoomId", this),
                content ?: throw Util.missingProperty("content", "content", this),
                thumbnail,
                code,
                runningTime,
                hasNick,
                existReplyAt,
                starChatId,
                userId ?: throw Util.missingProperty("userId", "userId", this),
                userType ?: throw Util.missingProperty("userType", "userType", this),
                fanNick,
                type ?: throw Util.missingProperty("type", "type", this),
                blocked,
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", this),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", this),
                deletedAt,
                reportedAt,
                isBestFriend,
                mentionedMessage,
                version,
                emoticonItem)
        }
    }

    /**
     * Null values are rejected outright; callers that may hold a null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MessageDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included. Whether a null entry shows up in the
        // output depends on the writer's serializeNulls setting, because otherwise Moshi drops a
        // name whose value is null.
        writer.run {
            beginObject()
            name("messageId")
            stringAdapter.toJson(this, value_.messageId)
            name("hostChatRoomId")
            stringAdapter.toJson(this, value_.hostChatRoomId)
            name("content")
            stringAdapter.toJson(this, value_.content)
            name("thumbnail")
            nullableStringAdapter.toJson(this, value_.thumbnail)
            name("code")
            nullableStringAdapter.toJson(this, value_.code)
            name("runningTime")
            nullableLongAdapter.toJson(this, value_.runningTime)
            name("hasNick")
            nullableBooleanAdapter.toJson(this, value_.hasNick)
            name("existReplyAt")
            nullableDateAdapter.toJson(this, value_.existReplyAt)
            name("starChatId")
            nullableStringAdapter.toJson(this, value_.starChatId)
            name("userId")
            stringAdapter.toJson(this, value_.userId)
            name("userType")
            stringAdapter.toJson(this, value_.userType)
            name("fanNick")
            nullableStringAdapter.toJson(this, value_.fanNick)
            name("type")
            stringAdapter.toJson(this, value_.type)
            name("blocked")
            nullableBooleanAdapter.toJson(this, value_.blocked)
            name("createdAt")
            dateAdapter.toJson(this, value_.createdAt)
            name("updatedAt")
            dateAdapter.toJson(this, value_.updatedAt)
            name("deletedAt")
            nullableDateAdapter.toJson(this, value_.deletedAt)
            name("reportedAt")
            nullableDateAdapter.toJson(this, value_.reportedAt)
            name("isBestFriend")
            nullableBooleanAdapter.toJson(this, value_.isBestFriend)
            name("mentionedMessage")
            nullableMentionedMessageDataModelAdapter.toJson(this, value_.mentionedMessage)
            name("version")
            nullableLongAdapter.toJson(this, value_.version)
            // Writes emoticonItem under the key emoticon, matching options, so the output reads
            // back through fromJson.
            name("emoticon")
            nullableEmoticonItemDataModelAdapter.toJson(this, value_.emoticonItem)
            endObject()
        }
    }
}
