/*
 * Converts ReserveGoodbyeRequest to and from JSON objects holding a single "starIds" array.
 * Parsing requires that key and skips every other key. Writing always emits the one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 개발자가 작성한 코드는 아닙니다.
 */
class ReserveGoodbyeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveGoodbyeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("starIds")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi supplies a list adapter
     * that reads and writes a JSON array of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "starIds")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReserveGoodbyeRequest").append(')') }

    override fun fromJson(reader: JsonReader): ReserveGoodbyeRequest {
        var starIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted. A JSON null throws right
                // away, and a missing key throws after the loop.
                0 -> starIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starIds",
                        "starIds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "starIds" appears twice, only the last array read is kept.
        return ReserveGoodbyeRequest(
            starIds = starIds ?: throw Util.missingProperty("starIds", "starIds", reader)
        )
    }

    /**
     * The list goes out as a JSON array through the same adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: ReserveGoodbyeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starIds")
        listOfStringAdapter.toJson(writer, value_.starIds)
        writer.endObject()
    }
}
