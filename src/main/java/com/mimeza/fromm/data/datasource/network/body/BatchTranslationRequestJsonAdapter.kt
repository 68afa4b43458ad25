/*
 * Converts BatchTranslationRequest to and from JSON with Moshi. fromJson reads the keys in any
 * order into local nullable holders. It builds the object only after the closing brace, so a
 * missing field is reported once the whole object has been read. toJson writes the three fields in
 * a fixed order. It hands the message list to an adapter for List<Message> obtained from the same
 * Moshi instance.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BatchTranslationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchTranslationRequest>() {
    /**
     * The key order here fixes the indices selectName returns: 0 is messages, 1 is languageCode, 2
     * is type, and reordering the list breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "languageCode", "type")

    private val listOfMessageAdapter: JsonAdapter<List<BatchTranslationRequest.Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BatchTranslationRequest.Message::class.java), emptySet(), "messages")

    /**
     * One String adapter serves both languageCode and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageCode")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(BatchTranslationRequest)") }

    override fun fromJson(reader: JsonReader): BatchTranslationRequest {
        var messages: List<BatchTranslationRequest.Message>? = null
        var languageCode: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any of the three fields throws at once, while a repeated key just
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> messages = listOfMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                1 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // selectName gives -1 for a key not in options; both its name and its value
                    // are skipped, so extra fields from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any holder still null here means the key never appeared, and a missing-property error is
        // thrown for it.
        return BatchTranslationRequest(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BatchTranslationRequest?) {
        // A null request is rejected rather than written; callers that need JSON null wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value_.messages)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
