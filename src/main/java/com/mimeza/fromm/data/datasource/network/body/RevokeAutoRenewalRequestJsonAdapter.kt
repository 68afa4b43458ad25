/*
 * Reads and writes RevokeAutoRenewalRequest as a one-key JSON object {"starId": ...}. fromJson
 * scans every name, keeps the starId value and skips the rest, then fails if starId never
 * appeared. toJson writes only starId.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RevokeAutoRenewalRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RevokeAutoRenewalRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "starId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "starId",
    )

    public override fun fromJson(reader: JsonReader): RevokeAutoRenewalRequest {
        var starId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null starId value throws immediately, and a duplicate key leaves the last
                // value.
                0 -> starId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starId",
                        "starId", reader)
                else -> {
                    // Names that selectName does not match return -1 and are skipped along with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"other":1}, starId stays null, so missingProperty throws here.
        return RevokeAutoRenewalRequest(
            starId = starId ?: throw Util.missingProperty("starId", "starId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RevokeAutoRenewalRequest?): Unit {
        // Only non-null values are accepted; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starId")
        stringAdapter.toJson(writer, value_.starId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RevokeAutoRenewalRequest").append(')') }
}
