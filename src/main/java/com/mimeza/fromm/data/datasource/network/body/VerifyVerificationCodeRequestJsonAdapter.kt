/*
 * Reads and writes VerifyVerificationCodeRequest as a JSON object with two string fields, email
 * and code. Both directions use one String adapter, taken from the Moshi instance at construction.
 * Reading accepts the fields in any order and stores them in nullable locals. The object is built
 * only after the whole JSON object has been consumed.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyVerificationCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyVerificationCodeRequest>() {
    /**
     * The order matters: selectName returns 0 for email and 1 for code, which the when branches
     * below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code")

    /**
     * This one adapter serves both the email and code fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("VerifyVerificationCodeRequest").append(')') }

    override fun fromJson(reader: JsonReader): VerifyVerificationCodeRequest {
        var email: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null in either field throws at once. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader moves past the unknown field's
                    // value and not only its name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyVerificationCodeRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyVerificationCodeRequest?) {
        // Null is rejected instead of being written as JSON null; nullSafe() wraps the adapter for
        // that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
