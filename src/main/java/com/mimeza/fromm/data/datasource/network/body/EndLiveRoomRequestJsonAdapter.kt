/*
 * Reads and writes EndLiveRoomRequest as a JSON object whose only key is channelId, using a String
 * adapter from the Moshi instance. fromJson keeps the last channelId seen and ignores other keys.
 * It throws if the value was null or the key absent. toJson writes the one key back and rejects a
 * null request.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndLiveRoomRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EndLiveRoomRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EndLiveRoomRequest)"

    override fun fromJson(reader: JsonReader): EndLiveRoomRequest {
        reader.beginObject()
        var channelId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null is rejected here rather than left to the missing-key check, so
                // {"channelId":null} reports an unexpected null, not a missing property.
                0 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (channelId == null) throw Util.missingProperty("channelId", "channelId", reader)
        return EndLiveRoomRequest(channelId = channelId)
    }

    /**
     * A null input throws; callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EndLiveRoomRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.endObject()
    }
}
