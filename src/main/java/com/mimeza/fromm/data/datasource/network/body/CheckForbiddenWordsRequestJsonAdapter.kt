/*
 * Converts CheckForbiddenWordsRequest to and from a JSON object whose one recognised key is
 * content. fromJson matches each name against options, reads the value with the shared String
 * adapter and builds the request after the object closes. toJson writes that same key back. The
 * content key must be present and non-null, and every other key is skipped.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A [JsonAdapter] that can be created via its own constructor */
class CheckForbiddenWordsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckForbiddenWordsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")


    /**
     * The capacity 48 is the exact length of the result (21 + 26 + 1 characters), so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CheckForbiddenWordsRequest").append(')')
    }


    override fun fromJson(reader: JsonReader): CheckForbiddenWordsRequest {
        var content: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If content appears twice, the later value wins. An explicit null fails here,
                // while an absent key fails only after endObject.
                0 -> content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckForbiddenWordsRequest(
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: CheckForbiddenWordsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
