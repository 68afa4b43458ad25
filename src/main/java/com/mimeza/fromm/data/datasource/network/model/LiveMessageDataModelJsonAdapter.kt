/*
 * Converts LiveMessageDataModel to and from a JSON object with Moshi. The constructor looks up a
 * Long, a String and a Date adapter from the given Moshi once, and fromJson and toJson reuse them
 * on every call. fromJson reads keys in any order into nullable locals and builds the model only
 * after the object closes, so a missing or null field fails the whole read.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LiveMessageDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveMessageDataModel>() {
  /**
   * Key order here fixes the indexes that selectName returns, and the when branches in fromJson
   * depend on them; "message" is index 1 and lands in content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "message",
      "nickname", "userId", "createdAt")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "messageId")

  /**
   * One String adapter serves content, nickname and userId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(LiveMessageDataModel)") }

  override fun fromJson(reader: JsonReader): LiveMessageDataModel {
    var messageId: Long? = null
    var content: String? = null
    var nickname: String? = null
    var userId: String? = null
    var createdAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, its last value wins, because each branch overwrites its slot.
        0 -> messageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "message", reader)
        2 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        4 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, after the whole object is read; for example, a payload
    // without userId fails with a missing-property error that names userId.
    return LiveMessageDataModel(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        content = content ?: throw Util.missingProperty("content", "message", reader),
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveMessageDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in options order, with content emitted under "message".
    writer.beginObject()
    writer.name("messageId")
    longAdapter.toJson(writer, value_.messageId)
    writer.name("message")
    stringAdapter.toJson(writer, value_.content)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("createdAt")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
