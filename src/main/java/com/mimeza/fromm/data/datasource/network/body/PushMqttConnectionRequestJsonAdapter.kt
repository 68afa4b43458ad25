/*
 * Reads and writes PushMqttConnectionRequest as a JSON object with a single string field,
 * "deviceId", using a one-entry option table and Moshi's string adapter. fromJson finds the field
 * among any unknown keys, which it skips, and requires it to be present and non-null. toJson
 * rejects a null value and writes exactly that one field.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushMqttConnectionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushMqttConnectionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * 47 = 21 prefix characters + 25 for the type name + 1 parenthesis, so the builder never
     * grows.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PushMqttConnectionRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PushMqttConnectionRequest {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName yields 0 only for "deviceId". A JSON null throws here, and a repeated
                // key keeps its last value.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId", "deviceId", reader
                )

                -1 -> {
                      // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the reader would stop
                    // between them.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} this throws a missing-property error, not an unexpected-null one, because
        // the check runs only after endObject.
        return PushMqttConnectionRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushMqttConnectionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
