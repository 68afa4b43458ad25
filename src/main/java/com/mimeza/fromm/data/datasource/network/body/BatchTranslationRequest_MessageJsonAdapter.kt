/*
 * Reads and writes one BatchTranslationRequest.Message as a JSON object. messageId is required and
 * non-null. additionalMessageId may be absent or null and goes through a separate nullable String
 * adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatchTranslationRequest_MessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchTranslationRequest.Message>() {
    /**
     * Index 0 is messageId and 1 is additionalMessageId, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "additionalMessageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "additionalMessageId")

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(BatchTranslationRequest.Message)") }

    override fun fromJson(reader: JsonReader): BatchTranslationRequest.Message {
        var messageId: String? = null
        var additionalMessageId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                // There is no null check here: an explicit null and a missing key both leave
                // additionalMessageId null.
                1 -> additionalMessageId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped whole, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only messageId is checked for absence; for example {"additionalMessageId":"x"} fails
        // here, while {"messageId":"a"} yields Message("a", null).
        return BatchTranslationRequest.Message(
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            additionalMessageId = additionalMessageId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BatchTranslationRequest.Message?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("additionalMessageId")
        // The name is always written, and a null value is passed on to the writer, whose
        // serializeNulls setting decides whether the pair appears in the output.
        nullableStringAdapter.toJson(writer, value_.additionalMessageId)
        writer.endObject()
    }
}
