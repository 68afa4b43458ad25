/*
 * Reads and writes WxAppPayRequest as a JSON object with two required long keys, goodsId and
 * optionId. fromJson collects each key into a nullable local while skipping unknown keys, then
 * fails if either key is absent. toJson writes both keys in a fixed order. A single long adapter
 * from the Moshi instance serves both fields.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WxAppPayRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WxAppPayRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("goodsId", "optionId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "goodsId"
    )

    /**
     * The capacity 37 is the length of "GeneratedJsonAdapter(WxAppPayRequest)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("WxAppPayRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): WxAppPayRequest {
        // A null local means its key has not been seen yet. A repeated key simply overwrites the
        // earlier value.
        var longDouble1: Long? = null
        var longDouble2: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is goodsId and index 1 is optionId, following the order in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    longDouble1 = longAdapter.fromJson(reader)
                    if (longDouble1 == null) {
                        throw Util.unexpectedNull("goodsId", "goodsId", reader)
                    }
                }

                1 -> {
                    longDouble2 = longAdapter.fromJson(reader)
                    if (longDouble2 == null) {
                        throw Util.unexpectedNull("optionId", "optionId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For {"goodsId":5}, longDouble2 is still null, so missingProperty reports optionId.
        return WxAppPayRequest(
            goodsId = longDouble1 ?: throw Util.missingProperty("goodsId", "goodsId", reader),
            optionId = longDouble2 ?: throw Util.missingProperty("optionId", "optionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WxAppPayRequest?) {
        // Null values are rejected. Wrap the adapter with nullSafe() to allow them.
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
