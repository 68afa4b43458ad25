/*
 * Converts StarRequest to and from a JSON object with one required string key, starId. fromJson
 * loops over the keys, keeps starId and skips any other key with its value, throwing if starId is
 * null or absent; toJson writes exactly that one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StarRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StarRequest>() {

    override fun toString(): String = "GeneratedJsonAdapter(StarRequest)"

    private val options = JsonReader.Options.of("starId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "starId")

    override fun fromJson(reader: JsonReader): StarRequest {
        var starId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for starId throws here; a missing key throws later, when the
                    // request is built.
                    starId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "starId", "starId", reader
                    )
                }
                -1 -> {
                    // Skipping the name and then the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StarRequest(
            starId = starId ?: throw Util.missingProperty("starId", "starId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StarRequest?) {
        // Null values are rejected; nullSafe() lets them be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("starId")
        stringAdapter.toJson(writer, value_.starId)
        writer.endObject()
    }
}
