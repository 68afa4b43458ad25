/*
 * Converts a StartLiveRoomRequest to and from a flat JSON object with channelId, width and height.
 * fromJson puts each field into a nullable local as its name arrives, in any order, and builds the
 * request only once the object is closed, so every field is required. toJson always writes all
 * three fields in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartLiveRoomRequestJsonAdapter( moshi: Moshi ) : JsonAdapter<StartLiveRoomRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelId",
        "width",
        "height"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId"
    )

    /**
     * One Int adapter serves both width and height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "width"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartLiveRoomRequest)".toString()
    }

    override fun fromJson(reader: JsonReader): StartLiveRoomRequest {
        var channelId: String? = null
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Indexes follow the options order: 0 is channelId, 1 is width, 2 is height, and -1 is
            // any unknown name. An explicit null value throws right away instead of being treated
            // as absent.
            when(reader.selectName(options)) {
                0 -> { channelId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("channelId", "channelId", reader)
                }
                1 -> { width = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("width", "width", reader)
                }
                2 -> { height = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("height", "height", reader)
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, so {"channelId":"a","width":640} fails
        // here on height.
        return StartLiveRoomRequest(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null, so nullable values need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: StartLiveRoomRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)

        writer.name("width")
        intAdapter.toJson(writer, value.width)

        writer.name("height")
        intAdapter.toJson(writer, value.height)

        writer.endObject()
    }
}
