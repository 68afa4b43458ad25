/*
 * Converts ReplyChatMessageRequest to and from JSON objects with Moshi. The options table, the
 * string adapters and the when branches in fromJson share one index order. fromJson collects the
 * fields in any order, then checks the three required ones once the object is closed. toJson
 * always writes the same four names in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 개발자가 작성한 코드는 아닙니다.
 */
class ReplyChatMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyChatMessageRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 means "code" and 3
     * means "emoticonItemId"; reordering this list without changing the when branches would swap
     * the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "chatRoomId", "content",
        "emoticonItemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "emoticonItemId")

    /**
     * The buffer capacity 45 equals the label length: 21 characters of prefix, 23 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReplyChatMessageRequest").append(')') }

    override fun fromJson(reader: JsonReader): ReplyChatMessageRequest {
        var code: String? = null
        var chatRoomId: String? = null
        var content: String? = null
        var emoticonItemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, at once, while an absent
                // field fails only after the loop, through missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> chatRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatRoomId",
                        "chatRoomId", reader)
                2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                // Both an explicit null and a missing key leave emoticonItemId as null.
                3 -> emoticonItemId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed to move past the whole unknown pair, or the next loop
                    // pass would read its value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins. For example,
        // {"code":"a","chatRoomId":"r","content":"hi"} builds a request with emoticonItemId null.
        return ReplyChatMessageRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            chatRoomId = chatRoomId ?: throw Util.missingProperty("chatRoomId", "chatRoomId",
                    reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            emoticonItemId = emoticonItemId
        )
    }

    /**
     * Whether a null emoticonItemId shows up in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ReplyChatMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("chatRoomId")
        stringAdapter.toJson(writer, value_.chatRoomId)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("emoticonItemId")
        nullableStringAdapter.toJson(writer, value_.emoticonItemId)
        writer.endObject()
    }
}
