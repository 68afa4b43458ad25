/*
 * Reads and writes CheckEmoticonAutoRenewalRequest as a JSON object whose only known key is
 * emoticonPackId, using Moshi's streaming API. fromJson keeps the string under that key, skips all
 * other keys, and requires the key to have been present. toJson emits just that one field.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmoticonAutoRenewalRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckEmoticonAutoRenewalRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("emoticonPackId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "emoticonPackId")

    override fun fromJson(reader: JsonReader): CheckEmoticonAutoRenewalRequest {
        var emoticonPackId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than emoticonPackId is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null value throws unexpectedNull right away, while a missing key is
                    // reported afterwards by missingProperty.
                    emoticonPackId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "emoticonPackId",
                            "emoticonPackId",
                            reader
                        )
                }
            }
        }
        reader.endObject()

        return CheckEmoticonAutoRenewalRequest(
            emoticonPackId = emoticonPackId ?: throw Util.missingProperty(
                "emoticonPackId",
                "emoticonPackId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckEmoticonAutoRenewalRequest?) {
        // Writing null throws, so nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emoticonPackId")
        stringAdapter.toJson(writer, value_.emoticonPackId)
        writer.endObject()
    }

    /**
     * A capacity of 53 fits the 21-character prefix, the 31-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CheckEmoticonAutoRenewalRequest").append(')')
    }
}
