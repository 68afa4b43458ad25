/*
 * Converts StarsBody to and from JSON and hands the stars array to a Moshi adapter for
 * List<StarDataModel>. fromJson reads keys until the object ends, keeping only stars and skipping
 * the rest, then requires that stars was present and non-null; toJson writes that one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StarsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StarsBody>() {

    override fun toString(): String = "GeneratedJsonAdapter(StarsBody)"

    private val options = JsonReader.Options.of("stars")

    /**
     * The type is built with Types.newParameterizedType because List<StarDataModel> is erased at
     * runtime, so a plain class token could not carry the element type.
     */
    private val listOfStarDataModelAdapter =
        moshi.adapter<List<StarDataModel>>(
            Types.newParameterizedType(List::class.java, StarDataModel::class.java),
            emptySet(),
            "stars"
        )

    override fun fromJson(reader: JsonReader): StarsBody {
        var stars: List<StarDataModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null array throws, while an empty array [] gives an empty list and
                    // passes.
                    stars = this.listOfStarDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stars", "stars", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StarsBody(
            stars = stars ?: throw Util.missingProperty("stars", "stars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StarsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("stars")
        listOfStarDataModelAdapter.toJson(writer, value_.stars)
        writer.endObject()
    }
}
