/*
 * Reads and writes ChatRoomDataModel as a JSON object, handing each field to a Moshi adapter
 * chosen by its type. fromJson collects values into local nullables while keys arrive in any
 * order. Once the object ends, it checks the required ones. toJson writes the fields in
 * declaration order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ChatRoomDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatRoomDataModel>() {
  /**
   * Selection indexes follow this order, so index 2 means "host" and 6 means "currentStartAt".
   * Reordering these names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hostChatRoomId", "host",
      "chatRoomName", "nick", "pushEnabled", "currentStartAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val hostDataModelAdapter: JsonAdapter<HostDataModel> =
      moshi.adapter(HostDataModel::class.java, emptySet(), "host")

  /**
   * Used for chatRoomName and nick, whose null results are stored as they are instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chatRoomName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pushEnabled")

  /**
   * The Date format comes from whichever Date adapter the supplied Moshi resolves.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "currentStartAt")

  public override fun fromJson(reader: JsonReader): ChatRoomDataModel {
    var id: String? = null
    var hostChatRoomId: String? = null
    var host: HostDataModel? = null
    var chatRoomName: String? = null
    var nick: String? = null
    // Boxed so that null can mean the key never appeared, which is checked after the loop.
    var pushEnabled: Boolean? = null
    var currentStartAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit null at once: "id": null throws unexpectedNull. A
        // missing key is reported only after endObject, as missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> hostChatRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostChatRoomId", "hostChatRoomId", reader)
        2 -> host = hostDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
            "host", reader)
        // Optional fields take null as well. If the key is absent, the value also stays null, so
        // callers cannot tell the two cases apart.
        3 -> chatRoomName = nullableStringAdapter.fromJson(reader)
        4 -> nick = nullableStringAdapter.fromJson(reader)
        5 -> pushEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushEnabled", "pushEnabled", reader)
        6 -> currentStartAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, since each branch simply overwrites its local
    // variable.
    return ChatRoomDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        hostChatRoomId = hostChatRoomId ?: throw Util.missingProperty("hostChatRoomId",
            "hostChatRoomId", reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
        chatRoomName = chatRoomName,
        nick = nick,
        pushEnabled = pushEnabled ?: throw Util.missingProperty("pushEnabled", "pushEnabled",
            reader),
        currentStartAt = currentStartAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatRoomDataModel?) {
    // Null input is refused; wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("hostChatRoomId")
    stringAdapter.toJson(writer, value_.hostChatRoomId)
    writer.name("host")
    hostDataModelAdapter.toJson(writer, value_.host)
    writer.name("chatRoomName")
    nullableStringAdapter.toJson(writer, value_.chatRoomName)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("pushEnabled")
    booleanAdapter.toJson(writer, value_.pushEnabled)
    writer.name("currentStartAt")
    nullableDateAdapter.toJson(writer, value_.currentStartAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChatRoomDataModel").append(')') }
}
