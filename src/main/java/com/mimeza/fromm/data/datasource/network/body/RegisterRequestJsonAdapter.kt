/*
 * Reads and writes RegisterRequest as a JSON object with Moshi, using a fixed name table and two
 * string adapters. fromJson reads the fields into nullable locals in whatever order the keys
 * arrive, skips unknown keys, and builds the request only after the object closes, so missing
 * fields can be defaulted or rejected. toJson always writes all three names in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequest>() {
    /**
     * Indexes 0, 1 and 2 here must match the branches in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "password",
        "regTmpToken",
        "regFrom"
    )

    /**
     * Non-null adapter, shared by password and regFrom.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "password"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "regTmpToken"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegisterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterRequest {
        reader.beginObject()
        var password: String? = null
        var regTmpToken: String? = null
        var regFrom: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for password throws at once, apart from the missing-key
                // check after the loop.
                0 -> password =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader
                    )

                1 -> regTmpToken = nullableStringAdapter.fromJson(reader)
                // An explicit null regFrom throws, while a missing regFrom key falls back to
                // "android-cn" below.
                2 -> regFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "regFrom",
                    "regFrom",
                    reader
                )

                -1 -> {
                    // The name must be skipped before its value so the reader stays aligned with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing password throws, and a missing regTmpToken stays null.
        return RegisterRequest(
            password = password ?: throw Util.missingProperty("password", "password", reader),
            regTmpToken = regTmpToken, regFrom = regFrom ?: "android-cn"
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        // The adapter rejects a null request, so callers wanting null output must wrap it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("regTmpToken")
        nullableStringAdapter.toJson(writer, value_.regTmpToken)
        writer.name("regFrom")
        stringAdapter.toJson(writer, value_.regFrom)
        writer.endObject()
    }
}
