/*
 * Converts CheckEmoticonAutoRenewalBody to and from a JSON object with Moshi's streaming reader
 * and writer. fromJson matches each key against a fixed options table and collects each flag into
 * a nullable local. It builds the body only after the object closes, and only if both flags were
 * seen. toJson writes both fields in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmoticonAutoRenewalBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckEmoticonAutoRenewalBody>() {
    /**
     * The index order here decides what selectName returns: 0 for frommPayAvailable, 1 for
     * autoRenewalAvailable.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("frommPayAvailable", "autoRenewalAvailable")

    /**
     * One Boolean adapter is shared by both fields for reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "frommPayAvailable")

    override fun fromJson(reader: JsonReader): CheckEmoticonAutoRenewalBody {
        var frommPayAvailable: Boolean? = null
        var autoRenewalAvailable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null throws unexpectedNull here, while a key that
                    // is absent is caught only after the loop.
                    frommPayAvailable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "frommPayAvailable",
                            "frommPayAvailable",
                            reader
                        )
                }

                1 -> {
                    autoRenewalAvailable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "autoRenewalAvailable",
                            "autoRenewalAvailable",
                            reader
                        )
                }
            }
        }
        reader.endObject()

        // If either key never appeared, missingProperty throws. If a key appeared twice, the last
        // value read is kept.
        return CheckEmoticonAutoRenewalBody(
            frommPayAvailable = frommPayAvailable ?: throw Util.missingProperty(
                "frommPayAvailable",
                "frommPayAvailable",
                reader
            ),
            autoRenewalAvailable = autoRenewalAvailable ?: throw Util.missingProperty(
                "autoRenewalAvailable",
                "autoRenewalAvailable",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckEmoticonAutoRenewalBody?) {
        // Null is rejected, so callers that need nullable values must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frommPayAvailable")
        booleanAdapter.toJson(writer, value_.frommPayAvailable)
        writer.name("autoRenewalAvailable")
        booleanAdapter.toJson(writer, value_.autoRenewalAvailable)
        writer.endObject()
    }

    /**
     * A capacity of 50 fits the 21-character prefix, the 28-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CheckEmoticonAutoRenewalBody").append(')')
    }
}
