/*
 * Reads and writes LocalAuthDataModel.User as a JSON object with string fields accessToken,
 * refreshToken and level, and Long fields expiresIn and setUpTime. Two adapters from Moshi, one
 * for strings and one for primitive long, split the work by field type. fromJson collects each
 * value into a nullable local as its key appears, in any order, and ignores unknown keys. It
 * builds a User only after the closing brace, once all five fields are present and non-null.
 * toJson emits the fields in declaration order.
 */
package com.mimeza.fromm.data.datasource.model

import com.mimeza.fromm.data.datasource.model.LocalAuthDataModel.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class LocalAuthDataModel_UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * Indices 0 to 4 of these names drive the when branches in fromJson, so their order must stay in
   * step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "expiresIn", "setUpTime",
      "level")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * Requested for the primitive long type; this one adapter covers both expiresIn and setUpTime.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresIn")

  public override fun toString(): String = "GeneratedJsonAdapter(LocalAuthDataModel.User)"

  public override fun fromJson(reader: JsonReader): User {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresIn: Long? = null
    var setUpTime: Long? = null
    var level: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
        // Keys 2 and 3 go through longAdapter, so a number that is not exactly representable as a
        // long makes the read fail instead of being truncated.
        2 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expiresIn", reader)
        3 -> setUpTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setUpTime",
            "setUpTime", reader)
        4 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object missing setUpTime gets through the loop, then fails here with a
    // missing-property error naming setUpTime, and nothing partial is returned.
    return User(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
        setUpTime = setUpTime ?: throw Util.missingProperty("setUpTime", "setUpTime", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader)
    )
  }

  /**
   * Null is rejected rather than written as JSON null; only an adapter wrapped with nullSafe() can
   * write a null User.
   */
  public override fun toJson(writer: JsonWriter, value_: User?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expiresIn")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("setUpTime")
    longAdapter.toJson(writer, value_.setUpTime)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
