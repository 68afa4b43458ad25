/*
 * Converts UserMetaDataModel to and from JSON through Moshi, and hands the timestamp to a Date
 * adapter taken from the supplied Moshi instance. fromJson requires userId and hostChatRoomId to
 * be present and non-null, while lastJoinedAt may be absent or null. toJson writes all three keys
 * in declaration order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION")
public class UserMetaDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserMetaDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lastJoinedAt", "userId", "hostChatRoomId")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered or this
     * lookup throws while the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "lastJoinedAt")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserMetaDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): UserMetaDataModel {
        var lastJoinedAt: Date? = null
        var userId: String? = null
        var hostChatRoomId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastJoinedAt = nullableDateAdapter.fromJson(reader)
                // Example: "userId": null throws here, while leaving userId out entirely gets
                // through the loop and throws at construction below.
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                2 -> hostChatRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostChatRoomId", "hostChatRoomId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name lets unknown nested objects pass
                    // without breaking the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so the whole object is consumed before
        // a missing-property error is raised.
        var result = UserMetaDataModel(
            lastJoinedAt = lastJoinedAt,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            hostChatRoomId = hostChatRoomId ?: throw Util.missingProperty("hostChatRoomId", "hostChatRoomId",
                    reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, `value`: UserMetaDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastJoinedAt")
        nullableDateAdapter.toJson(writer, value.lastJoinedAt)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("hostChatRoomId")
        stringAdapter.toJson(writer, value.hostChatRoomId)
        writer.endObject()
    }
}
