/*
 * Converts ReportUserRequest to and from JSON objects with Moshi. fromJson gathers the four fields
 * in any order and skips unknown keys. It then requires every field to be present once the object
 * ends. toJson writes all four names in a fixed order, and neither direction accepts a null field.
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
class ReportUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportUserRequest>() {
    /**
     * selectName returns these positions, so index 3 must stay "sendAt" to match its when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "userId", "message",
        "sendAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "channelId")

    /**
     * The adapter is looked up for the primitive long type, and sendAt is read and written through
     * it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "sendAt")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReportUserRequest").append(')') }

    /**
     * If a key is repeated, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ReportUserRequest {
        var channelId: String? = null
        var userId: String? = null
        var message: String? = null
        var sendAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                        "channelId", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                // A JSON null here throws unexpectedNull. Omitting sendAt entirely throws
                // missingProperty in the constructor call below.
                3 -> sendAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendAt",
                        "sendAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"channelId":"c","userId":"u","message":"m"} passes the loop but fails
        // here, because sendAt is still null.
        return ReportUserRequest(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            sendAt = sendAt ?: throw Util.missingProperty("sendAt", "sendAt", reader)
        )
    }

    /**
     * A null request throws NullPointerException; the message points callers to nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ReportUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("sendAt")
        longAdapter.toJson(writer, value_.sendAt)
        writer.endObject()
    }
}
