/*
 * Reads and writes TranslationTypeDataModel as a JSON object keyed ko, en, ja and zh. Every field
 * is optional, so fromJson never throws for a missing or null key. Unmatched keys are skipped, and
 * a repeated key keeps its last value. toJson writes all four names in that order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
public class TranslationTypeDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TranslationTypeDataModel>() {
    /**
     * Indices 0 to 3 here map to the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ko", "en", "ja", "zh")

    /**
     * One nullable adapter serves all four fields; the "ko" argument only names the property if
     * the lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ko")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TranslationTypeDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TranslationTypeDataModel {
        var ko: String? = null
        var en: String? = null
        var ja: String? = null
        var zh: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ko = nullableStringAdapter.fromJson(reader)
                1 -> en = nullableStringAdapter.fromJson(reader)
                2 -> ja = nullableStringAdapter.fromJson(reader)
                3 -> zh = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = TranslationTypeDataModel(
            ko = ko,
            en = en,
            ja = ja,
            zh = zh
        )
        return result
    }

    override fun toJson(writer: JsonWriter, `value`: TranslationTypeDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields go through the nullable adapter; whether they appear in the output depends
        // on the writer's serializeNulls setting.
        writer.name("ko")
        nullableStringAdapter.toJson(writer, value.ko)
        writer.name("en")
        nullableStringAdapter.toJson(writer, value.en)
        writer.name("ja")
        nullableStringAdapter.toJson(writer, value.ja)
        writer.name("zh")
        nullableStringAdapter.toJson(writer, value.zh)
        writer.endObject()
    }
}
