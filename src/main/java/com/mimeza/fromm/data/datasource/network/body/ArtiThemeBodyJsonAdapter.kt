/*
 * Converts ArtiThemeBody to and from a JSON object with a single required member, theme, which is
 * handled by the adapter that Moshi supplies for ThemeDataModel. fromJson skips any other name. It
 * rejects a null theme with unexpectedNull and, once the object closes, an absent one with
 * missingProperty. toJson writes that one member.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ThemeDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArtiThemeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArtiThemeBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("theme")

    private val themeDataModelAdapter: JsonAdapter<ThemeDataModel> = moshi.adapter(
        ThemeDataModel::class.java, emptySet(),
        "theme"
    )

    /**
     * 35 is 21 characters of prefix, 13 of the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ArtiThemeBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ArtiThemeBody {
        var theme: ThemeDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the theme key repeats, it is parsed again and the last value is kept.
                    theme =
                        themeDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "theme",
                            "theme", reader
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
        return ArtiThemeBody(
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader)
        )
    }

    /**
     * A null value is refused; callers that must write null need the nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ArtiThemeBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme")
        themeDataModelAdapter.toJson(writer, value_.theme)
        writer.endObject()
    }
}
