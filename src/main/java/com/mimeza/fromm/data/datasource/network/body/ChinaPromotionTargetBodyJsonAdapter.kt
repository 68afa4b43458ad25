/*
 * Converts ChinaPromotionTargetBody to and from a JSON object whose only recognised key is
 * isPromotionUser. fromJson matches names against options, reads the flag with the Boolean adapter
 * and skips anything else. It builds the body only after the object closes. toJson writes the flag
 * back under the same key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** A [JsonAdapter] that can be created via its own constructor */
class ChinaPromotionTargetBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ChinaPromotionTargetBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isPromotionUser")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isPromotionUser")


    /**
     * 46 is the exact length: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChinaPromotionTargetBody").append(')')
    }


    override fun fromJson(reader: JsonReader): ChinaPromotionTargetBody {
        var isPromotionUser: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"isPromotionUser":true,"x":1} yields true, and x is skipped. A
                // repeated key keeps the last value, and an explicit null throws here.
                0 -> isPromotionUser = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPromotionUser", "isPromotionUser", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches this point with the flag still null, so it fails as a missing
        // property.
        return ChinaPromotionTargetBody(
                isPromotionUser = isPromotionUser ?: throw
                        Util.missingProperty("isPromotionUser", "isPromotionUser", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: ChinaPromotionTargetBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPromotionUser")
        booleanAdapter.toJson(writer, value_.isPromotionUser)
        writer.endObject()
    }
}
