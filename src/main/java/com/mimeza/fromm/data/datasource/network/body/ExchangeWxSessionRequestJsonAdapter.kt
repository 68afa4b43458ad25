/*
 * Reads and writes ExchangeWxSessionRequest as a JSON object with the single key code, through one
 * String adapter from the Moshi instance. fromJson skips other keys and keeps the last code seen.
 * It throws if code was null or absent. toJson writes the key back and refuses a null request.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeWxSessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeWxSessionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeWxSessionRequest)"

    override fun fromJson(reader: JsonReader): ExchangeWxSessionRequest {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws immediately, separate from the missing-key error
                // thrown after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader
                )

                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (code == null) throw Util.missingProperty("code", "code", reader)
        return ExchangeWxSessionRequest(code = code)
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeWxSessionRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
