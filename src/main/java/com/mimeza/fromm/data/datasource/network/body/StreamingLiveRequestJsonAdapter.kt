/*
 * Converts a StreamingLiveRequest to and from a JSON object with two required string fields,
 * channelId and type. fromJson collects both into nullable locals in whatever order they appear,
 * skips unknown names, and builds the request only after endObject. toJson writes both fields in a
 * fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingLiveRequestJsonAdapter( moshi: Moshi ) : JsonAdapter<StreamingLiveRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelId",
        "type"
    )

    /**
     * This single String adapter reads and writes both channelId and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(StreamingLiveRequest)".toString()
    }

    override fun fromJson(reader: JsonReader): StreamingLiveRequest {
        var channelId: String? = null
        var type: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Index 0 is channelId, 1 is type, and -1 is any other name, whose value is skipped.
            // An explicit null throws at once.
            when(reader.selectName(options)) {
                0 -> { channelId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channelId", "channelId", reader)
                }
                1 -> { type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key leaves its local null, so {"type":"x"} fails here on channelId.
        return StreamingLiveRequest(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Null input throws, so nullable values must be wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: StreamingLiveRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
