/*
 * Reads and writes SendRoomMessageBody as a JSON object with the keys message and messageId.
 * Parsing walks the object once, matches each key by its index in options, and passes the value to
 * a child adapter. It builds the body only after the object closes. Writing emits both keys in a
 * fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendRoomMessageBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendRoomMessageBody>() {

  /**
   * Indices 0 and 1 here are the branches in fromJson, so the order of this list must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "messageId")

  private val roomMessageModelAdapter: JsonAdapter<RoomMessageModel> =
    moshi.adapter<RoomMessageModel>(RoomMessageModel::class.java, emptySet(), "message")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "messageId")

  override fun fromJson(reader: JsonReader): SendRoomMessageBody {
    var message: RoomMessageModel? = null
    var messageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key throws later when the body is
        // constructed.
        0 -> message = roomMessageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendRoomMessageBody(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendRoomMessageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    roomMessageModelAdapter.toJson(writer, value_.message)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }

  /**
   * 41 is the exact length of GeneratedJsonAdapter(SendRoomMessageBody): 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SendRoomMessageBody").append(')')
  }
}
