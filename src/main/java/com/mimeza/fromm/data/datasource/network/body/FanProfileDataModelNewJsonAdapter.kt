/*
 * Converts FanProfileDataModelNew to and from a JSON object through Moshi. The constructor fetches
 * three delegate adapters from the given Moshi once. fromJson walks the object key by key, matches
 * each name against options and hands the value to the delegate for that field's type, then builds
 * the data class. toJson writes all fourteen fields in a fixed order through the same delegates.
 * Keys are matched by exact name, so the options list, the when branches and the names written in
 * toJson must stay in step.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FanProfileDataModelNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FanProfileDataModelNew>() {
  /**
   * selectName returns a key's position in this list, so "nick" yields 4 and
   * "phoneCountryCodeNumber" yields 13. Reordering or inserting an entry shifts every index that
   * the when in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl", "birthday",
      "countryCode", "gender", "nick", "phone", "phoneCountryCode", "profileUrl", "statusMessage",
      "userId", "username", "databaseId", "isMarketingAgree", "phoneCountryCodeNumber")

  /**
   * Used for the eleven fields declared String?; any null it returns is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundUrl")

  /**
   * Used only for userId and username, and fromJson checks both results for null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * javaObjectType asks for the boxed Boolean, so isMarketingAgree can hold null as well as true
   * or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMarketingAgree")

  override fun fromJson(reader: JsonReader): FanProfileDataModelNew {
    // Each local starts at the value its field keeps when its key is absent, which matches the
    // defaults the data class declares.
    var backgroundUrl: String? = null
    var birthday: String? = null
    var countryCode: String? = null
    var gender: String? = null
    var nick: String? = null
    var phone: String? = null
    var phoneCountryCode: String? = null
    var profileUrl: String? = null
    var statusMessage: String? = null
    // userId stays null until its key is read, so a null at the end means the key never appeared.
    var userId: String? = null
    var username: String = ""
    // An absent databaseId keeps "1", but an explicit JSON null replaces it with null, because the
    // branch for index 11 stores whatever the delegate returns.
    var databaseId: String? = "1"
    var isMarketingAgree: Boolean? = null
    var phoneCountryCodeNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
        1 -> birthday = nullableStringAdapter.fromJson(reader)
        2 -> countryCode = nullableStringAdapter.fromJson(reader)
        3 -> gender = nullableStringAdapter.fromJson(reader)
        4 -> nick = nullableStringAdapter.fromJson(reader)
        5 -> phone = nullableStringAdapter.fromJson(reader)
        6 -> phoneCountryCode = nullableStringAdapter.fromJson(reader)
        7 -> profileUrl = nullableStringAdapter.fromJson(reader)
        8 -> statusMessage = nullableStringAdapter.fromJson(reader)
        // A JSON null for userId fails at once with unexpectedNull, while a missing key is caught
        // later by missingProperty when the object is built.
        9 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        // username rejects an explicit null the same way, but a missing key just leaves the empty
        // default, so unlike userId it is never reported as missing.
        10 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        11 -> databaseId = nullableStringAdapter.fromJson(reader)
        12 -> isMarketingAgree = nullableBooleanAdapter.fromJson(reader)
        13 -> phoneCountryCodeNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value of an unrecognized key, including nested objects or
          // arrays, so extra fields in the payload do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for the caller.
    reader.endObject()
    return FanProfileDataModelNew(
        backgroundUrl = backgroundUrl,
        birthday = birthday,
        countryCode = countryCode,
        gender = gender,
        nick = nick,
        phone = phone,
        phoneCountryCode = phoneCountryCode,
        profileUrl = profileUrl,
        statusMessage = statusMessage,
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        username = username,
        databaseId = databaseId,
        isMarketingAgree = isMarketingAgree,
        phoneCountryCodeNumber = phoneCountryCodeNumber
    )
  }

  /**
   * Writes each field under its property name in declaration order. Whether null-valued fields
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FanProfileDataModelNew?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundUrl)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("phoneCountryCode")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value_.profileUrl)
    writer.name("statusMessage")
    nullableStringAdapter.toJson(writer, value_.statusMessage)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("databaseId")
    nullableStringAdapter.toJson(writer, value_.databaseId)
    writer.name("isMarketingAgree")
    nullableBooleanAdapter.toJson(writer, value_.isMarketingAgree)
    writer.name("phoneCountryCodeNumber")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCodeNumber)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 22 for the type name and 1 for ')'.
   */
  override fun toString(): String =
      buildString(44) {
          append("GeneratedJsonAdapter(")
          append("FanProfileDataModelNew")
          append(')')
      }
}
