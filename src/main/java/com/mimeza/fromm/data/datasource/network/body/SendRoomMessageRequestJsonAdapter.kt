/*
 * Reads and writes SendRoomMessageRequest as JSON. fromJson collects values into local nullables
 * as keys appear, in any order, and skips keys it does not recognize. It constructs the request
 * after endObject, and type is the only property whose absence or null makes parsing fail. toJson
 * writes the properties in a fixed order, sending the five optional strings through one shared
 * nullable adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendRoomMessageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendRoomMessageRequest>() {

  /**
   * Positions 0 to 5 are the when branches in fromJson. Reordering this list without changing
   * those branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "content",
      "emoticonItemId",
      "mentionedMessageId",
      "thumbnail",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "code")

  /**
   * The boxed Long class makes Moshi pick its null-tolerant adapter, so a null runningTime is
   * written as JSON null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "runningTime")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): SendRoomMessageRequest {
    var code: String? = null
    var content: String? = null
    var emoticonItemId: String? = null
    var mentionedMessageId: String? = null
    var thumbnail: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        2 -> emoticonItemId = nullableStringAdapter.fromJson(reader)
        3 -> mentionedMessageId = nullableStringAdapter.fromJson(reader)
        4 -> thumbnail = nullableStringAdapter.fromJson(reader)
        // An explicit null for type throws a JsonDataException here, while a missing type key
        // throws at construction below.
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendRoomMessageRequest(
        code = code,
        content = content,
        emoticonItemId = emoticonItemId,
        mentionedMessageId = mentionedMessageId,
        thumbnail = thumbnail,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendRoomMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // For null values the adapter calls nullValue, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("emoticonItemId")
    nullableStringAdapter.toJson(writer, value_.emoticonItemId)
    writer.name("mentionedMessageId")
    nullableStringAdapter.toJson(writer, value_.mentionedMessageId)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("runningTime")
    nullableLongAdapter.toJson(writer, value_.runningTime)
    writer.endObject()
  }

  /**
   * 44 is the exact length of GeneratedJsonAdapter(SendRoomMessageRequest): 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SendRoomMessageRequest").append(')')
  }
}
