/*
 * Converts StarGroupTypeDataModel to and from JSON using the same scheme as the star adapter. Keys
 * are matched by index in options, values are gathered into nullable locals, and id is required
 * only once the object closes.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StarGroupTypeDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StarGroupTypeDataModel>() {

    /**
     * Indexes 0 and 1 are the branch numbers in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * The capacity of 44 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(StarGroupTypeDataModel)") }

    override fun fromJson(reader: JsonReader): StarGroupTypeDataModel {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws here at once, and a missing id throws when the model
                // is built. name accepts both null and absence.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StarGroupTypeDataModel(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            name = name
        )
    }

    /**
     * Refuses a null model, then writes id and name under the keys fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: StarGroupTypeDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
