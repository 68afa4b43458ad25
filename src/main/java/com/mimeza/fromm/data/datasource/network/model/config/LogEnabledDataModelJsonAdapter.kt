/*
 * Maps LogEnabledDataModel to and from JSON. The snake_case keys mqtt_error, chat_fetch_error and
 * duplicated_token_error stand in for the is…Enabled property names. Parsing collects each key's
 * boolean into a nullable local, skips unknown keys, and builds the model only when all three were
 * found. One Boolean adapter handles every value in both directions. Serialisation writes the JSON
 * key names, so output round-trips through fromJson.
 */
package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogEnabledDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogEnabledDataModel>() {
  /**
   * These are JSON key names, not property names. Their positions 0, 1 and 2 select the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mqtt_error", "chat_fetch_error",
      "duplicated_token_error")

  /**
   * This adapter is shared by all three flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMqttErrorEnabled")

  /**
   * 41 = 21 for the prefix + 19 for "LogEnabledDataModel" + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LogEnabledDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): LogEnabledDataModel {
    var isMqttErrorEnabled: Boolean? = null
    var isChatFetchErrorEnabled: Boolean? = null
    var isDuplicatedTokenErrorEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error carries two names: the Kotlin property first and the JSON key second. A null
        // for mqtt_error therefore reports both isMqttErrorEnabled and mqtt_error.
        0 -> isMqttErrorEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMqttErrorEnabled", "mqtt_error", reader)
        1 -> isChatFetchErrorEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChatFetchErrorEnabled", "chat_fetch_error", reader)
        2 -> isDuplicatedTokenErrorEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDuplicatedTokenErrorEnabled", "duplicated_token_error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A flag absent from the object throws instead of defaulting to false. For example, an object
    // with only mqtt_error fails on chat_fetch_error.
    return LogEnabledDataModel(
        isMqttErrorEnabled = isMqttErrorEnabled ?: throw Util.missingProperty("isMqttErrorEnabled", "mqtt_error", reader),
        isChatFetchErrorEnabled = isChatFetchErrorEnabled ?: throw Util.missingProperty("isChatFetchErrorEnabled", "chat_fetch_error", reader),
        isDuplicatedTokenErrorEnabled = isDuplicatedTokenErrorEnabled ?: throw Util.missingProperty("isDuplicatedTokenErrorEnabled", "duplicated_token_error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogEnabledDataModel?) {
    // A null model is refused; callers wrap with nullSafe() to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON names are written, not the property names, so output matches what fromJson expects.
    writer.name("mqtt_error")
    booleanAdapter.toJson(writer, value_.isMqttErrorEnabled)
    writer.name("chat_fetch_error")
    booleanAdapter.toJson(writer, value_.isChatFetchErrorEnabled)
    writer.name("duplicated_token_error")
    booleanAdapter.toJson(writer, value_.isDuplicatedTokenErrorEnabled)
    writer.endObject()
  }
}
