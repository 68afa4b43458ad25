/*
 * Converts a sign-up request between JSON and SignUpRequest with Moshi's streaming reader and
 * writer. One string adapter and one boolean adapter are taken from the supplied Moshi once, in
 * the constructor, and every field of that type shares them in both directions. fromJson matches
 * each key against a fixed name table and collects values in nullable locals. It builds the object
 * only after the closing brace, so all eight keys must appear with non-null values. toJson writes
 * the same eight keys in the same order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class SignUpRequestJsonAdapter(

  moshi: Moshi,

  ) : JsonAdapter<SignUpRequest>() {

  /**
   * A key's position in this table is its branch index in fromJson, so reordering or inserting a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "username",
    "password",
    "deviceId",
    "verifiedKey",
    "isMarketingAgree",
    "from",
    "languageCode",
    "userInfoVersion",
  )

  /**
   * All seven string fields share this one adapter; the field name passed here only labels error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "username",
  )

  /**
   * The primitive boolean type is requested, unlike the boxed Boolean used for StarBody's optional
   * flag, because isMarketingAgree must end up as a real true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.javaPrimitiveType,
    emptySet(),
    "isMarketingAgree",
  )

  override fun toString(): String {
    // The capacity of 35 is the exact length of the result: 21 characters of prefix, 13 for the
    // type name and 1 for the closing parenthesis.
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("SignUpRequest").append(')')
    }
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SignUpRequest {
    reader.beginObject()

    var username: String? = null
    var password: String? = null
    var deviceId: String? = null
    var verifiedKey: String? = null
    var isMarketingAgree: Boolean? = null
    var from: String? = null
    var languageCode: String? = null
    var userInfoVersion: String? = null

    // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
    // one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here as unexpectedNull. An absent key is a separate
        // case, reported after the loop as missingProperty.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "username",
          "username",
          reader,
        )

        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "password",
          "password",
          reader,
        )

        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "deviceId",
          "deviceId",
          reader,
        )

        3 -> verifiedKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "verifiedKey",
          "verifiedKey",
          reader,
        )

        4 -> isMarketingAgree = booleanAdapter.fromJson(
          reader,
        ) ?: throw Util.unexpectedNull("isMarketingAgree", "isMarketingAgree", reader)

        5 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "from",
          "from",
          reader,
        )

        6 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "languageCode",
          "languageCode",
          reader,
        )

        7 -> userInfoVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "userInfoVersion",
          "userInfoVersion",
          reader,
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A local that is still null here means its key never appeared. Construction fails on the
    // first missing field in parameter order, so only that one is reported even when several are
    // absent.
    return SignUpRequest(
      username = username ?: throw Util.missingProperty("username", "username", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader),
      deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
      verifiedKey = verifiedKey ?: throw Util.missingProperty(
        "verifiedKey",
        "verifiedKey",
        reader,
      ),
      isMarketingAgree = isMarketingAgree ?: throw Util.missingProperty(
        "isMarketingAgree",
        "isMarketingAgree",
        reader,
      ),
      from = from ?: throw Util.missingProperty("from", "from", reader),
      languageCode = languageCode ?: throw Util.missingProperty(
        "languageCode",
        "languageCode",
        reader,
      ),
      userInfoVersion = userInfoVersion ?: throw Util.missingProperty(
        "userInfoVersion",
        "userInfoVersion",
        reader,
      ),
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
    // A null request is refused rather than written as JSON null; handling that case is left to a
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("verifiedKey")
    stringAdapter.toJson(writer, value_.verifiedKey)
    writer.name("isMarketingAgree")
    booleanAdapter.toJson(writer, value_.isMarketingAgree)
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("userInfoVersion")
    stringAdapter.toJson(writer, value_.userInfoVersion)
    writer.endObject()
  }
}
