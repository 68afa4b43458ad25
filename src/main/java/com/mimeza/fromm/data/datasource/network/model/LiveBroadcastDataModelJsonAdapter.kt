/*
 * Converts LiveBroadcastDataModel to and from a JSON object with a single optional "streamUrl"
 * key. fromJson reads keys until the object ends, keeps the last streamUrl seen and skips every
 * other key, so an empty object yields a model whose streamUrl is null. toJson writes that one key
 * back.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveBroadcastDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBroadcastDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("streamUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "streamUrl")

    /**
     * 44 is the exact length: 21 prefix characters, 22 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LiveBroadcastDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveBroadcastDataModel {
        var streamUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streamUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBroadcastDataModel(
                streamUrl = streamUrl
                )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBroadcastDataModel?) {
        // A null model throws here; writing null needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamUrl")
        nullableStringAdapter.toJson(writer, value_.streamUrl)
        writer.endObject()
    }
}
