/*
 * Reads and writes ExchangeWxSessionBody, whose two keys differ in nullability. Two String
 * adapters from the Moshi instance keep that split. accessToken goes through the nullable one, so
 * a JSON null and an absent key both become null. regTmpToken goes through the non-null one and
 * must be present and non-null. Unknown keys are skipped, and for a repeated key the last value
 * wins.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ExchangeWxSessionBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeWxSessionBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "regTmpToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "regTmpToken"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeWxSessionBody)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ExchangeWxSessionBody {
        reader.beginObject()
        var accessToken: String? = null
        var regTmpToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so {"regTmpToken":"t"} yields a null accessToken, the
                // same as sending accessToken as null.
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> regTmpToken =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "regTmpToken",
                            "regTmpToken",
                            reader
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, so an absent regTmpToken is reported
        // once the whole object has been consumed.
        return ExchangeWxSessionBody(
            accessToken = accessToken,
            regTmpToken = regTmpToken
                ?: throw Util.missingProperty("regTmpToken", "regTmpToken", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ExchangeWxSessionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        // A null accessToken is written as a null value; whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("regTmpToken")
        stringAdapter.toJson(writer, value_.regTmpToken)
        writer.endObject()
    }
}
