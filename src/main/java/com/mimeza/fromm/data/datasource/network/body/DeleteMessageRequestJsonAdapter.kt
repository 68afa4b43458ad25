/*
 * Converts a DeleteMessageRequest to and from a JSON object with a "channelId" string and a
 * "messageId" number. fromJson reads the fields in any order into nullable locals, skips unknown
 * keys, and after endObject checks that both fields were found. toJson always writes channelId
 * first and then messageId.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteMessageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteMessageRequest>() {
  /**
   * The position in this table gives the index that selectName returns: 0 for channelId, 1 for
   * messageId, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "messageId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "channelId")

  /**
   * The primitive long type is used because messageId is a Long value that cannot be null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "messageId")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for "DeleteMessageRequest" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeleteMessageRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteMessageRequest {
    var channelId: String? = null
    var messageId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        // If messageId is null in the JSON, it fails here instead of later being reported as
        // missing.
        1 -> messageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping the unknown name and its value keeps the reader in step for the next
          // selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in order, so when both keys are absent the error names channelId.
    return DeleteMessageRequest(
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The two fields are always written in this order, whatever order they had when read.
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("messageId")
    longAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }
}
