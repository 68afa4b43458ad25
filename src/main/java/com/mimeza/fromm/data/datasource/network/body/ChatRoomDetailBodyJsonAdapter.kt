/*
 * Converts ChatRoomDetailBody to and from a JSON object with one "chatRoom" field. Unlike the
 * other body adapters here, this field is optional: a JSON null or an absent key both leave
 * chatRoom null, and unknown names are skipped. Writing always emits the "chatRoom" name. A null
 * value is therefore written as JSON null unless the writer has serializeNulls turned off.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ChatRoomDetailDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatRoomDetailBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomDetailBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatRoom")

  private val nullableChatRoomDetailDataModelAdapter:
      JsonAdapter<ChatRoomDetailDataModel?> =
      moshi.adapter(ChatRoomDetailDataModel::class.java, emptySet(), "chatRoom")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChatRoomDetailBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatRoomDetailBody {
    var chatRoom: ChatRoomDetailDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a null from the nullable adapter is stored as is.
        0 -> chatRoom = nullableChatRoomDetailDataModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatRoomDetailBody(
        chatRoom = chatRoom
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatRoomDetailBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatRoom")
    // The nullable adapter writes JSON null when chatRoom is null.
    nullableChatRoomDetailDataModelAdapter.toJson(writer, value_.chatRoom)
    writer.endObject()
  }
}
