/*
 * Converts ChatRoomDetailDataModel to and from a JSON object with Moshi, using nine fixed property
 * names. Adapters for each value type are built once in the constructor from the supplied Moshi
 * instance, and fromJson and toJson only walk the object's keys around them. Reading stores each
 * key's value in a local and builds the model after the object closes, rejecting required fields
 * that are absent or null. Writing emits every property in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ChatRoomDetailDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoomDetailDataModel>() {

  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson must
   * keep the same order: "host" is 2 and "notice" is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hostChatRoomId",
      "host", "chatRoomName", "nick", "pushEnabled", "currentStartAt", "sendChatRules", "notice")

  /**
   * Shared by id and hostChatRoomId, so a JSON null it yields is an error for either field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val hostDataModelAdapter: JsonAdapter<HostDataModel> =
      moshi.adapter(HostDataModel::class.java, emptySet(), "host")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chatRoomName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "pushEnabled")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "currentStartAt")

  private val nullableSendChatRulesDataModelAdapter: JsonAdapter<SendChatRulesDataModel?> =
      moshi.adapter(SendChatRulesDataModel::class.java, emptySet(), "sendChatRules")

  private val nullableChatNoticeDataModelAdapter: JsonAdapter<ChatNoticeDataModel?> =
      moshi.adapter(ChatNoticeDataModel::class.java, emptySet(), "notice")

  /**
   * The capacity 45 is exactly the length of "GeneratedJsonAdapter(ChatRoomDetailDataModel)": 21 +
   * 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatRoomDetailDataModel").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoomDetailDataModel {
    // Every local starts null, so after the loop null means the key never appeared; a repeated key
    // simply overwrites the earlier value.
    var id: String? = null
    var hostChatRoomId: String? = null
    var host: HostDataModel? = null
    var chatRoomName: String? = null
    var nick: String? = null
    var pushEnabled: Boolean? = null
    var currentStartAt: Date? = null
    var sendChatRules: SendChatRulesDataModel? = null
    var notice: ChatNoticeDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with the field name and reader
        // path, which is a different error from the missing-key error raised after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
            hostChatRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "hostChatRoomId", "hostChatRoomId", reader)

        2 ->
            host = hostDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host",
                reader)

        // Nullable fields treat null and absence alike, and both leave the local null.
        3 -> chatRoomName = nullableStringAdapter.fromJson(reader)
        4 -> nick = nullableStringAdapter.fromJson(reader)
        5 ->
            pushEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "pushEnabled", "pushEnabled", reader)

        6 -> currentStartAt = nullableDateAdapter.fromJson(reader)
        7 -> sendChatRules = nullableSendChatRulesDataModelAdapter.fromJson(reader)
        8 -> notice = nullableChatNoticeDataModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so a required key is judged missing once the whole object is
    // read; e.g. {"id":"a","host":{},"pushEnabled":true} fails here on hostChatRoomId.
    return ChatRoomDetailDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        hostChatRoomId = hostChatRoomId ?: throw Util.missingProperty("hostChatRoomId",
            "hostChatRoomId", reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
        chatRoomName = chatRoomName,
        nick = nick,
        pushEnabled = pushEnabled ?: throw Util.missingProperty("pushEnabled", "pushEnabled",
            reader),
        currentStartAt = currentStartAt,
        sendChatRules = sendChatRules,
        notice = notice
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatRoomDetailDataModel?) {
    // Null models are refused here; wrapping the adapter with nullSafe() writes JSON null before
    // this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("hostChatRoomId")
    stringAdapter.toJson(writer, value.hostChatRoomId)
    writer.name("host")
    hostDataModelAdapter.toJson(writer, value.host)
    writer.name("chatRoomName")
    // Null fields are still handed to the writer, whose serializeNulls setting decides whether the
    // name and null appear in the output.
    nullableStringAdapter.toJson(writer, value.chatRoomName)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value.nick)
    writer.name("pushEnabled")
    booleanAdapter.toJson(writer, value.pushEnabled)
    writer.name("currentStartAt")
    nullableDateAdapter.toJson(writer, value.currentStartAt)
    writer.name("sendChatRules")
    nullableSendChatRulesDataModelAdapter.toJson(writer, value.sendChatRules)
    writer.name("notice")
    nullableChatNoticeDataModelAdapter.toJson(writer, value.notice)
    writer.endObject()
  }
}
