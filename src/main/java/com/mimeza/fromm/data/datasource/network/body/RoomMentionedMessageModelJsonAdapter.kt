/*
 * Converts RoomMentionedMessageModel to and from a JSON object with the keys content, emoticon,
 * messageId, type and userId. Reading matches each key by index against options, hands the value
 * to a nullable adapter and builds the model once the object closes. Writing emits all five keys
 * in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RoomMentionedMessageModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomMentionedMessageModel>() {
  /**
   * The order of these names fixes the indices that selectName returns, so the when branches in
   * fromJson must be changed along with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "emoticon",
      "messageId", "type", "userId")

  /**
   * This one adapter serves all four String properties, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType, emptySet(),
      "content")

  /**
   * A nested emoticon object is handed to Moshi's adapter for RoomMessageEmoticonModel.
   */
  private val nullableRoomMessageEmoticonModelAdapter: JsonAdapter<RoomMessageEmoticonModel?> =
      moshi.adapter(RoomMessageEmoticonModel::class.java, emptySet(), "emoticon")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RoomMentionedMessageModel").append(')') }

  public override fun fromJson(reader: JsonReader): RoomMentionedMessageModel {
    // Every field starts as null, so a key that is missing or holds JSON null gives null in the
    // model, and a repeated key keeps its last value.
    var content: String? = null
    var emoticon: RoomMessageEmoticonModel? = null
    var messageId: String? = null
    var type: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> emoticon = nullableRoomMessageEmoticonModelAdapter.fromJson(reader)
        2 -> messageId = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so
          // {"extra":1,"userId":"u"} still reads userId as "u".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The model is built only after endObject, so an unclosed object throws before any model is
    // returned.
    return RoomMentionedMessageModel(
        content = content,
        emoticon = emoticon,
        messageId = messageId,
        type = type,
        userId = userId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RoomMentionedMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and null properties are passed straight to
    // the nullable adapters.
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("emoticon")
    nullableRoomMessageEmoticonModelAdapter.toJson(writer, value_.emoticon)
    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
