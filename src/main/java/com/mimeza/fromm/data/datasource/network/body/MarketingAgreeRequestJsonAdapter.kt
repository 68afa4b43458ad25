/*
 * Reads and writes MarketingAgreeRequest as a JSON object with Moshi. fromJson walks the object's
 * names once and matches each against the options table by index. It hands each value to a boolean
 * or nullable-string adapter, while toJson writes the four fields in a fixed order. The required
 * isMarketingAgree is checked twice: an explicit null fails while reading, and an absent name
 * fails when the object is built.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingAgreeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingAgreeRequest>() {
    /**
     * The order of these names fixes the indices selectName returns, which the when branches in
     * fromJson rely on; reordering one side alone sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isMarketingAgree",
        "phoneCountryCode",
        "phoneCountryCodeNumber",
        "phoneNumber",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMarketingAgree")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneCountryCode")

    override fun toString(): String = "GeneratedJsonAdapter(MarketingAgreeRequest)"

    override fun fromJson(reader: JsonReader): MarketingAgreeRequest {
        // Locals start null so that, after the loop, null means the name never appeared.
        var isMarketingAgree: Boolean? = null
        var phoneCountryCode: String? = null
        var phoneCountryCodeNumber: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null isMarketingAgree is rejected here, because the Kotlin
                    // property is a non-null Boolean.
                    isMarketingAgree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMarketingAgree",
                        "isMarketingAgree",
                        reader
                    )
                }

                1 -> {
                    phoneCountryCode = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    phoneCountryCodeNumber = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }

                else -> {
                    // selectName returns -1 for names outside the options table, so extra fields
                    // and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent phone fields stay null; for example {"isMarketingAgree":true} yields true with
        // three null phone parts.
        return MarketingAgreeRequest(
            isMarketingAgree = isMarketingAgree ?: throw Util.missingProperty(
                "isMarketingAgree",
                "isMarketingAgree",
                reader
            ),
            phoneCountryCode = phoneCountryCode,
            phoneCountryCodeNumber = phoneCountryCodeNumber,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingAgreeRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("isMarketingAgree")
        booleanAdapter.toJson(writer, value_.isMarketingAgree)
        writer.name("phoneCountryCode")
        nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
        writer.name("phoneCountryCodeNumber")
        nullableStringAdapter.toJson(writer, value_.phoneCountryCodeNumber)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
