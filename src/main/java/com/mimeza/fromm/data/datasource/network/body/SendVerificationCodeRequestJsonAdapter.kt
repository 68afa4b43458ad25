/*
 * Moshi adapter that turns a SendVerificationCodeRequest into a JSON object with a single "email"
 * string and reads it back. fromJson scans the object's names against the options table, keeps the
 * email, skips unknown keys, and only builds the request after endObject. A null or absent email
 * fails the read. toJson rejects a null request and writes the one field.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendVerificationCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendVerificationCodeRequest>() {
    /**
     * selectName returns this table's index, so 0 means "email" and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "email"
        )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SendVerificationCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SendVerificationCodeRequest {
        var email_0: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "email" appears twice, the later value overwrites the earlier one. An
                    // explicit JSON null throws here rather than at construction.
                    email_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without an "email" key, as with {"other":1}, throws missingProperty.
        return SendVerificationCodeRequest(
            email = email_0 ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendVerificationCodeRequest?) {
        // Null requests are refused instead of written as JSON null, so nullable use needs the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
