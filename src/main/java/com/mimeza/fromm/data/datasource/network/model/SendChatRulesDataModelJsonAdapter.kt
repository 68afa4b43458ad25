/*
 * Reads and writes SendChatRulesDataModel as a JSON object, picking a nullable or non-null adapter
 * for each field to match the model's types. During fromJson, today, chatCountInterval and
 * maxSendChatCount stay null when absent or null, whereas chatMaxLength and forbiddenWords must
 * appear with non-null values. All adapters are fetched once from the given Moshi, in the
 * constructor.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class SendChatRulesDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendChatRulesDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("today", "chatCountInterval",
      "chatMaxLength", "maxSendChatCount", "forbiddenWords")

  /**
   * moshi.adapter throws during construction if this Moshi instance cannot supply an adapter for
   * Date.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "today")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "chatCountInterval")

  /**
   * Looked up with the primitive long type, unlike nullableLongAdapter, which uses the boxed
   * java.lang.Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "chatMaxLength")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "forbiddenWords")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SendChatRulesDataModel {
    var today: Date? = null
    var chatCountInterval: Long? = null
    var chatMaxLength: Long? = null
    var maxSendChatCount: Long? = null
    var forbiddenWords: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options. With the input {"chatMaxLength": 500,
      // "forbiddenWords": []}, only branches 2 and 4 run, and the three nullable locals stay null.
      when (reader.selectName(options)) {
        0 -> today = nullableDateAdapter.fromJson(reader)
        1 -> chatCountInterval = nullableLongAdapter.fromJson(reader)
        // A null here is rejected rather than being treated as an absent key.
        2 -> chatMaxLength = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chatMaxLength", "chatMaxLength", reader)
        3 -> maxSendChatCount = nullableLongAdapter.fromJson(reader)
        4 -> forbiddenWords = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forbiddenWords", "forbiddenWords", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only chatMaxLength and forbiddenWords are checked for absence; missing nullable fields pass
    // through as null.
    return SendChatRulesDataModel(
        today = today,
        chatCountInterval = chatCountInterval,
        chatMaxLength = chatMaxLength ?: throw Util.missingProperty("chatMaxLength", "chatMaxLength",
            reader),
        maxSendChatCount = maxSendChatCount,
        forbiddenWords = forbiddenWords ?: throw Util.missingProperty("forbiddenWords",
            "forbiddenWords", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SendChatRulesDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("today")
    // Whether a null field appears in the output at all is left to the writer's serializeNulls
    // setting.
    nullableDateAdapter.toJson(writer, value_.today)
    writer.name("chatCountInterval")
    nullableLongAdapter.toJson(writer, value_.chatCountInterval)
    writer.name("chatMaxLength")
    longAdapter.toJson(writer, value_.chatMaxLength)
    writer.name("maxSendChatCount")
    nullableLongAdapter.toJson(writer, value_.maxSendChatCount)
    writer.name("forbiddenWords")
    listOfStringAdapter.toJson(writer, value_.forbiddenWords)
    writer.endObject()
  }

  /**
   * Capacity 44 matches the built text: 21 prefix characters, 22 for the type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SendChatRulesDataModel").append(')')
  }
}
