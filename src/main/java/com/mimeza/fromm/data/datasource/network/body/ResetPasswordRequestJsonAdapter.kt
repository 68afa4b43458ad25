/*
 * Converts ResetPasswordRequest to and from a JSON object with Moshi. fromJson reads keys in any
 * order into nullable locals, then builds the request, failing if any key was absent or null.
 * toJson writes the three fields in a fixed order. One String adapter serves every field, and
 * options lets selectName match names by index.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetPasswordRequest>() {
    /**
     * The order here is the index fromJson switches on: email 0, password 1, verifiedKey 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password",
        "verifiedKey",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    public override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var email: String? = null
        var password: String? = null
        var verifiedKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, before the missing-property check below.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                2 -> verifiedKey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifiedKey",
                        "verifiedKey", reader)
                else -> {
                    // selectName returns -1 for names not in options, and these are skipped with
                    // their values, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"email":"a","password":"b"} reaches this point with verifiedKey still null
        // and throws missingProperty for verifiedKey.
        return ResetPasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            verifiedKey = verifiedKey ?: throw Util.missingProperty("verifiedKey", "verifiedKey",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?): Unit {
        // This adapter rejects null; nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("verifiedKey")
        stringAdapter.toJson(writer, value_.verifiedKey)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')') }
}
