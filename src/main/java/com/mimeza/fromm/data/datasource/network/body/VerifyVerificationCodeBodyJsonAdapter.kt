/*
 * Converts VerifyVerificationCodeBody to and from a one-key JSON object using Moshi's streaming
 * reader and writer. fromJson loops over the object's names, keeps the verifiedKey string when
 * found and skips everything else. After endObject it requires the key to have been seen. toJson
 * writes the key unconditionally because the property is non-null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyVerificationCodeBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<VerifyVerificationCodeBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verifiedKey")
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "verifiedKey")

    override fun fromJson(reader: JsonReader): VerifyVerificationCodeBody {
        reader.beginObject()
        var verifiedKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"verifiedKey":null} throws unexpectedNull here, while {} passes the
                // loop and fails below with missingProperty.
                0 ->
                        verifiedKey =
                                stringAdapter.fromJson(reader)
                                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                                "verifiedKey",
                                                "verifiedKey",
                                                reader
                                        )
                -1 -> {
                    // skipName must precede skipValue so the reader moves past both the unknown
                    // key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    // Ignore unknown names.
                }
            }
        }
        reader.endObject()
        return VerifyVerificationCodeBody(
                verifiedKey
                        ?: throw com.squareup.moshi.internal.Util.missingProperty(
                                "verifiedKey",
                                "verifiedKey",
                                reader
                        )
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyVerificationCodeBody?) {
        // A null top-level value is rejected, and the message tells callers to wrap the adapter in
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("verifiedKey")
        stringAdapter.toJson(writer, value_.verifiedKey)
        writer.endObject()
    }

    /**
     * The capacity of 48 is exactly the length of
     * GeneratedJsonAdapter(VerifyVerificationCodeBody), so the builder never grows.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("VerifyVerificationCodeBody").append(')')
    }
}
