/*
 * Converts SendChatMessageBody to and from a JSON object with one "message" key. Its value is
 * handled by the adapter Moshi supplies for MessageDataModel. Reading fails if the key is null or
 * absent, and any other key is skipped with its value.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.MessageDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SendChatMessageBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SendChatMessageBody>() {
  /**
   * "message" is index 0, matching the single branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageDataModelAdapter: JsonAdapter<MessageDataModel> =
      moshi.adapter(MessageDataModel::class.java, emptySet(), "message")

  /**
   * 41 is the length of "GeneratedJsonAdapter(SendChatMessageBody)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendChatMessageBody").append(')') }

  override fun fromJson(reader: JsonReader): SendChatMessageBody {
    var message: MessageDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here; a repeated key keeps the last value.
        0 -> message = messageDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Still null here means the key never appeared.
    return SendChatMessageBody(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Null is refused; callers use nullSafe() for nullable output.
   */
  override fun toJson(writer: JsonWriter, value_: SendChatMessageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageDataModelAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
