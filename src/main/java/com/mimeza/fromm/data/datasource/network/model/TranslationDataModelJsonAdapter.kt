/*
 * Converts TranslationDataModel to and from a JSON object with Moshi. fromJson walks the object's
 * keys once, matching each by index against options, and keeps the last value seen for a repeated
 * key. It checks the three required strings only after the object closes. toJson writes all four
 * keys in a fixed order. Both directions share the two string adapters, which are fetched once
 * when the adapter is built.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class TranslationDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TranslationDataModel>() {
    /**
     * Order matters: selectName returns a position in this list, so the indices in fromJson's when
     * branches must match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("messageId", "languageCode", "translatedText", "additionalTranslatedText")

    /**
     * Serves all three required fields; fromJson rejects a JSON null read through it, not this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "additionalTranslatedText")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TranslationDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TranslationDataModel {
        var messageId: String? = null
        var languageCode: String? = null
        var translatedText: String? = null
        var additionalTranslatedText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once with the field's name, while a key that never
                // appears is caught only after endObject.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                1 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                2 -> translatedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translatedText", "translatedText", reader)
                3 -> additionalTranslatedText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both steps are needed: the name and its whole value, nested or not, must be
                    // consumed before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"messageId":"m1","languageCode":"en"} fails here on translatedText, while an
        // absent additionalTranslatedText simply stays null.
        var result = TranslationDataModel(
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            translatedText = translatedText ?: throw Util.missingProperty("translatedText", "translatedText",
                    reader),
            additionalTranslatedText = additionalTranslatedText
        )
        return result
    }

    override fun toJson(writer: JsonWriter, `value`: TranslationDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value.languageCode)
        writer.name("translatedText")
        stringAdapter.toJson(writer, value.translatedText)
        writer.name("additionalTranslatedText")
        nullableStringAdapter.toJson(writer, value.additionalTranslatedText)
        writer.endObject()
    }
}
