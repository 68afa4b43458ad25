/*
 * Reads and writes RoomMessagesBody JSON objects, handing the flag, the message list and the room
 * id to adapters obtained from Moshi at construction. All three keys are required and non-null. A
 * JSON null fails inside the loop, and a key never seen fails with missingProperty after
 * endObject. Unknown keys are skipped with their values.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RoomMessagesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMessagesBody>() {
  /**
   * Indices 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "messages", "roomId")

  /**
   * In Kotlin, Boolean::class.java is primitive boolean, so a JSON null for hasMore fails inside
   * this adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  /**
   * The parameterized List type makes Moshi return a collection adapter that decodes each element
   * with RoomMessageModel's adapter.
   */
  private val listOfRoomMessageModelAdapter:
      JsonAdapter<List<RoomMessageModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RoomMessageModel::class.java), emptySet(), "messages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  /**
   * 38 is the length of "GeneratedJsonAdapter(RoomMessagesBody)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RoomMessagesBody").append(')') }

  override fun fromJson(reader: JsonReader): RoomMessagesBody {
    var hasMore: Boolean? = null
    var messages: List<RoomMessageModel>? = null
    var roomId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; -1 marks an unknown name.
      when (reader.selectName(options)) {
        0 -> hasMore = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasMore", "hasMore", reader)
        1 -> messages = listOfRoomMessageModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)
        2 -> roomId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("roomId", "roomId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null at this point was never present in the object.
    return RoomMessagesBody(
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader)
    )
  }

  /**
   * Null is refused; wrap with nullSafe() for nullable output.
   */
  override fun toJson(writer: JsonWriter, value_: RoomMessagesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("messages")
    listOfRoomMessageModelAdapter.toJson(writer, value_.messages)
    writer.name("roomId")
    stringAdapter.toJson(writer, value_.roomId)
    writer.endObject()
  }
}
