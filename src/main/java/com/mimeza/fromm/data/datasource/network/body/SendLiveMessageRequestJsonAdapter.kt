/*
 * Reads and writes SendLiveMessageRequest as a JSON object with the keys channelId and message,
 * both plain strings handled by one shared String adapter. fromJson gathers them into nullable
 * locals, skips unknown keys and builds the request only after endObject. toJson writes both keys
 * in that order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendLiveMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendLiveMessageRequest>() {
    /**
     * Index 0 is channelId and index 1 is message, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * 44 is the exact output length: 20 for the prefix, 22 for the class name and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("SendLiveMessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SendLiveMessageRequest {
        var channelId: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here at once, while a missing key fails only at construction
                // below.
                0 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channelId",
                    "channelId",
                    reader,
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader,
                )
            }
        }
        reader.endObject()
        return SendLiveMessageRequest(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendLiveMessageRequest?) {
        // A null root throws; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
