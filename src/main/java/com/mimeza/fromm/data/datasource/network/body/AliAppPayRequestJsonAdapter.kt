/*
 * Converts AliAppPayRequest to and from a JSON object with two required long members, goodsId and
 * optionId. fromJson reads each member into a nullable local while it walks the object and skips
 * any other name. Only after the object closes does it check that both members arrived. toJson
 * writes both members in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AliAppPayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AliAppPayRequest>() {
    /**
     * The order of the names sets the indices that selectName returns: 0 for goodsId, 1 for
     * optionId and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "goodsId",
            "optionId"
        )

    /**
     * One adapter serves both members; the name passed here only labels errors.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java, emptySet(),
            "goodsId"
        )

    /**
     * The capacity of 38 is the exact length of the result: 21 characters of prefix, 16 of the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AliAppPayRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AliAppPayRequest {
        // Both locals start null, so after the loop an absent key can be told apart from one that
        // was read.
        var goodsId: Long? = null
        var optionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, so the last
                    // occurrence wins.
                    goodsId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "goodsId",
                            "goodsId", reader
                        )
                }

                1 -> {
                    optionId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optionId", "optionId",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty is raised here,
        // after endObject has consumed the object.
        return AliAppPayRequest(
            goodsId = goodsId ?: throw Util.missingProperty("goodsId", "goodsId", reader),
            optionId = optionId ?: throw Util.missingProperty("optionId", "optionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AliAppPayRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsId")
        longAdapter.toJson(writer, value_.goodsId)
        writer.name("optionId")
        longAdapter.toJson(writer, value_.optionId)
        writer.endObject()
    }
}
