/*
 * Converts FanProfileDataModel to and from a JSON object with Moshi. The constructor gets four
 * value adapters from the given Moshi instance, and each is shared by the fields of the same type
 * and nullability. fromJson matches each key against a fixed name table, collects values into
 * nullable locals, skips unknown keys and then builds the model. It throws when a required field
 * is null or absent. toJson writes the same seventeen keys that fromJson recognises, so its output
 * can be read back by fromJson.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FanProfileDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FanProfileDataModel>() {
  /**
   * selectName returns a key's position in this list, or -1 if it is not listed, so the order here
   * must match the when branches in fromJson; for example "gender" is index 4 and lands in branch
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "email", "nick", "birthday", "gender", "countryCode", "profileUrl", "profileUrlThumbnail",
      "backgroundUrl", "statusMessage", "isMarketingAgree", "phoneCountryCode",
      "phoneCountryCodeNumber", "phoneNumber", "pushToken", "createdAt", "databaseId")

  /**
   * One non-null String adapter is shared by id, email and nick, even though its lookup names only
   * id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all twelve optional String fields; a JSON null reads back as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "birthday")

  /**
   * The boxed Integer type lets gender hold null, unlike the primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "gender")

  /**
   * Uses the primitive boolean type, so isMarketingAgree has no null form in the model; fromJson
   * still guards against a null read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMarketingAgree")

  /**
   * Capacity 41 is the exact length of the built text: 21 for "GeneratedJsonAdapter(", 19 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FanProfileDataModel").append(')') }

  /**
   * Every local starts as null so that a key that never appears can be detected after the loop; if
   * a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): FanProfileDataModel {
    var id: String? = null
    var email: String? = null
    var nick: String? = null
    var birthday: String? = null
    var gender: Int? = null
    var countryCode: String? = null
    var profileUrl: String? = null
    var profileUrlThumbnail: String? = null
    var backgroundUrl: String? = null
    var statusMessage: String? = null
    var isMarketingAgree: Boolean? = null
    var phoneCountryCode: String? = null
    var phoneCountryCodeNumber: String? = null
    var phoneNumber: String? = null
    var pushToken: String? = null
    var createdAt: String? = null
    var databaseId: String? = null
    // Throws unless the reader is positioned at the start of a JSON object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key given an explicit JSON null fails here at once with unexpectedNull, while
        // a required key that is simply absent fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        2 -> nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick",
            reader)
        3 -> birthday = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableIntAdapter.fromJson(reader)
        5 -> countryCode = nullableStringAdapter.fromJson(reader)
        6 -> profileUrl = nullableStringAdapter.fromJson(reader)
        7 -> profileUrlThumbnail = nullableStringAdapter.fromJson(reader)
        8 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
        9 -> statusMessage = nullableStringAdapter.fromJson(reader)
        10 -> isMarketingAgree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMarketingAgree", "isMarketingAgree", reader)

        11 -> phoneCountryCode = nullableStringAdapter.fromJson(reader)
        12 -> phoneCountryCodeNumber = nullableStringAdapter.fromJson(reader)
        13 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        14 -> pushToken = nullableStringAdapter.fromJson(reader)
        15 -> createdAt = nullableStringAdapter.fromJson(reader)
        16 -> databaseId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays whole, so the reader sits on the next
          // name before hasNext is checked again.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it must come after the loop has drained every name.
    reader.endObject()
    // Required fields are checked in argument order, so {"id":"a","email":"b","nick":"c"} ends in
    // a missingProperty error for isMarketingAgree, while every absent optional field just becomes
    // null.
    return FanProfileDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
        birthday = birthday,
        gender = gender,
        countryCode = countryCode,
        profileUrl = profileUrl,
        profileUrlThumbnail = profileUrlThumbnail,
        backgroundUrl = backgroundUrl,
        statusMessage = statusMessage,
        isMarketingAgree = isMarketingAgree ?: throw Util.missingProperty("isMarketingAgree",
            "isMarketingAgree", reader),
        phoneCountryCode = phoneCountryCode,
        phoneCountryCodeNumber = phoneCountryCodeNumber,
        phoneNumber = phoneNumber,
        pushToken = pushToken,
        createdAt = createdAt,
        databaseId = databaseId
    )
  }

  /**
   * Writes all seventeen names in the order of options, whatever their values; for a null optional
   * field, Moshi's JsonWriter drops both the name and the null unless serializeNulls is turned on.
   */
  override fun toJson(writer: JsonWriter, value_: FanProfileDataModel?) {
    // A null model is refused outright; wrapping the adapter with nullSafe() makes a null value be
    // written as JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("nick")
    stringAdapter.toJson(writer, value_.nick)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("gender")
    nullableIntAdapter.toJson(writer, value_.gender)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value_.profileUrl)
    writer.name("profileUrlThumbnail")
    nullableStringAdapter.toJson(writer, value_.profileUrlThumbnail)
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundUrl)
    writer.name("statusMessage")
    nullableStringAdapter.toJson(writer, value_.statusMessage)
    writer.name("isMarketingAgree")
    // Written as a bare true or false, since the property is non-null.
    booleanAdapter.toJson(writer, value_.isMarketingAgree)
    writer.name("phoneCountryCode")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCode)
    writer.name("phoneCountryCodeNumber")
    nullableStringAdapter.toJson(writer, value_.phoneCountryCodeNumber)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("pushToken")
    nullableStringAdapter.toJson(writer, value_.pushToken)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("databaseId")
    nullableStringAdapter.toJson(writer, value_.databaseId)
    writer.endObject()
  }
}
