/*
 * Reads and writes the nested AdditionalMessage object, which has two required strings, messageId
 * and originalText. fromJson skips unknown names, rejects JSON nulls and fails at the end if
 * either name never appeared. toJson writes both in fixed order and refuses a null value.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslationRequest_AdditionalMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TranslationRequest.AdditionalMessage>() {
  /**
   * Index 0 is messageId and index 1 is originalText, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "originalText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TranslationRequest.AdditionalMessage").append(')') }

  override fun fromJson(reader: JsonReader): TranslationRequest.AdditionalMessage {
    var messageId: String? = null
    var originalText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
        }
        1 -> {
          originalText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalText",
              "originalText", reader)
        }
      }
    }
    reader.endObject()
    // The checks run after endObject, so the whole object is consumed first; if a name repeats,
    // the last value wins.
    return TranslationRequest.AdditionalMessage(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        originalText = originalText ?: throw Util.missingProperty("originalText", "originalText",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TranslationRequest.AdditionalMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("originalText")
    stringAdapter.toJson(writer, value_.originalText)
    writer.endObject()
  }
}
