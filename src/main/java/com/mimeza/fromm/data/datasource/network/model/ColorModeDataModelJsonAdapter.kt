/*
 * Reads and writes ColorModeDataModel as a JSON object with "dark" and "light" keys, and one
 * nullable string adapter handles both. Neither key is required, so any object, even {}, yields a
 * model with null fields.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ColorModeDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<ColorModeDataModel>() {

    /**
     * Index 0 maps to dark and index 1 to light in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dark", "light")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dark")

    /**
     * The capacity 40 is the length of "GeneratedJsonAdapter(ColorModeDataModel)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ColorModeDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ColorModeDataModel {
        var dark: String? = null
        var light: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dark = nullableStringAdapter.fromJson(reader)
                1 -> light = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key seen twice keeps its last value, and an absent or null key stays null.
        return ColorModeDataModel(
            dark = dark,
            light = light
        )
    }

    override fun toJson(writer: JsonWriter, value: ColorModeDataModel?) {
        // A null model is refused here; nullSafe() handles that case by writing JSON null without
        // calling this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dark")
        nullableStringAdapter.toJson(writer, value.dark)
        writer.name("light")
        nullableStringAdapter.toJson(writer, value.light)
        writer.endObject()
    }
}
