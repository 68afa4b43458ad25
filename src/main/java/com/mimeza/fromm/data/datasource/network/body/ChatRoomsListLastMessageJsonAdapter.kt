/*
 * Converts ChatRoomsListLastMessage to and from JSON. It reads content, createdAt and type in any
 * order through one shared String adapter and skips unknown names. Every property is required: an
 * explicit null throws unexpectedNull while the value is read, and a missing name throws
 * missingProperty once the object ends. With no defaulted parameters, the constructor is called
 * directly, with no mask or reflection.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ChatRoomsListLastMessage].
 */
public class ChatRoomsListLastMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomsListLastMessage>() {
  /**
   * The names that this adapter will read and write in JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createdAt", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * 46 is the exact length of GeneratedJsonAdapter(ChatRoomsListLastMessage): 21 + 24 + 1
   * characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChatRoomsListLastMessage").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoomsListLastMessage {
    var content: String? = null
    var createdAt: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indices match the order of the names given to options.
      when (reader.selectName(options)) {
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared leaves its holder null, so the elvis throws missingProperty
    // naming that field.
    return ChatRoomsListLastMessage(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Writes all three keys in declaration order; a null root value is rejected rather than written
   * as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ChatRoomsListLastMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
