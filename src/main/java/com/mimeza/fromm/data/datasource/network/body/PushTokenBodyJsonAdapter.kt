/*
 * Serializes PushTokenBody as a JSON object with two required string fields, "token" and "topic",
 * through one shared Moshi string adapter. Parsing walks the object key by key and maps each known
 * name to its slot by its index in the options table. It skips any other key, then checks that
 * both slots were filled before building the body. Writing always emits token before topic.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushTokenBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushTokenBody>() {
    /**
     * The indices 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "topic")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * 35 = 21 prefix characters + 13 for the type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PushTokenBody").append(')')
    }

    override fun fromJson(reader: JsonReader): PushTokenBody {
        var token: String? = null
        var topic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )

                // For {"topic":"a","token":"b"}, the first pass fills topic and the second fills
                // token, so the order of the input keys does not matter.
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "topic", "topic", reader
                )

                -1 -> {
                      // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the token check runs first and its error is the one thrown.
        return PushTokenBody(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }
}
