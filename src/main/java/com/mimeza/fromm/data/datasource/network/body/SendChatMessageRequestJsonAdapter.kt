/*
 * Converts SendChatMessageRequest to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson collects each key into a nullable local and builds the request only after the
 * object closes, so a missing required key is detected at the end. toJson writes all nine
 * properties in declaration order. The four delegate adapters are fetched once from the Moshi
 * instance and shared by both directions.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendChatMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendChatMessageRequest>() {
    /**
     * Key order fixes the indices selectName returns, from 0 for type to 8 for emoticonItemId, so
     * reordering this list means updating the when branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "code",
        "chatRoomId", "content", "hasNick", "runningTime", "thumbnail", "mentionedMessageId",
        "emoticonItemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "content")

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null reads as null instead of
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasNick")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "runningTime")

    /**
     * The capacity of 44 is the exact result length: 20 for the prefix, 22 for the class name and
     * 2 for the parentheses.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("SendChatMessageRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): SendChatMessageRequest {
        var type: String? = null
        var code: String? = null
        var chatRoomId: String? = null
        var content: String? = null
        var hasNick: Boolean? = null
        var runningTime: Long? = null
        var thumbnail: String? = null
        var mentionedMessageId: String? = null
        var emoticonItemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read again and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options come back as -1 and are skipped along with their whole
                    // value, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once with a
                // JsonDataException naming the key.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                2 -> chatRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chatRoomId", "chatRoomId", reader)
                // Optional keys accept both null and absence, and both leave the local as null, so
                // the two cases cannot be told apart afterwards.
                3 -> content = nullableStringAdapter.fromJson(reader)
                4 -> hasNick = nullableBooleanAdapter.fromJson(reader)
                5 -> runningTime = nullableLongAdapter.fromJson(reader)
                6 -> thumbnail = nullableStringAdapter.fromJson(reader)
                7 -> mentionedMessageId = nullableStringAdapter.fromJson(reader)
                8 -> emoticonItemId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key never seen in the object fails here, after endObject, rather than inside
        // the loop.
        return SendChatMessageRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            chatRoomId = chatRoomId ?: throw Util.missingProperty("chatRoomId", "chatRoomId",
                reader),
            content = content,
            hasNick = hasNick,
            runningTime = runningTime,
            thumbnail = thumbnail,
            mentionedMessageId = mentionedMessageId,
            emoticonItemId = emoticonItemId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendChatMessageRequest?) {
        // A null root value is rejected; callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("chatRoomId")
        stringAdapter.toJson(writer, value_.chatRoomId)
        // Optional keys are written even when null, and Moshi's JsonWriter drops a name followed
        // by null unless serializeNulls is enabled.
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("hasNick")
        nullableBooleanAdapter.toJson(writer, value_.hasNick)
        writer.name("runningTime")
        nullableLongAdapter.toJson(writer, value_.runningTime)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("mentionedMessageId")
        nullableStringAdapter.toJson(writer, value_.mentionedMessageId)
        writer.name("emoticonItemId")
        nullableStringAdapter.toJson(writer, value_.emoticonItemId)
        writer.endObject()
    }
}
