/*
 * Converts PushMqttConnectionDataModel to and from a JSON object with two string fields, "token"
 * and "topic". fromJson reads the keys in any order, skips unknown ones, and builds the model only
 * after the object closes. toJson writes token first, then topic.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushMqttConnectionDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushMqttConnectionDataModel>() {
    /**
     * The position of each name is the index selectName returns, 0 for token and 1 for topic, and
     * the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "topic")

    /**
     * One adapter serves both fields, since both are non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The capacity is the exact result length: 21 prefix characters, 27 for the type name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PushMqttConnectionDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PushMqttConnectionDataModel {
        var token: String? = null
        var topic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If a key repeats, the later value
                // overwrites the earlier one.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )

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
        // Presence is checked only after the whole object is read. Token is tested first, so if
        // both keys are absent the error names token.
        return PushMqttConnectionDataModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushMqttConnectionDataModel?) {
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
