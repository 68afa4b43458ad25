/*
 * Reads and writes RefreshTokenBody as a JSON object with six keys. It uses one Moshi adapter per
 * value type, all resolved at construction, and the string adapter serves accessToken,
 * refreshToken and level. fromJson matches keys by index into options and skips unknown keys. It
 * throws on an explicit JSON null and gives any key that never appears the same default the data
 * class uses. toJson writes all six keys in a fixed order and rejects a null body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ResourceTokenDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenBody>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefreshTokenBody").append(')')
  }

  /**
   * Order matters: selectName returns a position in this list, so index 0 is accessToken through 5
   * userInfoVersion, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "resourceToken", "expiresIn", "level", "userInfoVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val resourceTokenDataModelAdapter: JsonAdapter<ResourceTokenDataModel> =
      moshi.adapter(ResourceTokenDataModel::class.java, emptySet(), "resourceToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiresIn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userInfoVersion")


  override fun fromJson(reader: JsonReader): RefreshTokenBody {
    // A null here only means the key was not seen; a key present with a null value throws, so null
    // never stands for a JSON value.
    var accessToken: String? = null
    var refreshToken: String? = null
    var resourceToken: ResourceTokenDataModel? = null
    var expiresIn: Long? = null
    var level: String? = null
    var userInfoVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"accessToken":null} throws JsonDataException through unexpectedNull and does
        // not fall back to the default.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken"
            , "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refreshToken", reader)
        2 -> resourceToken = resourceTokenDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resourceToken", "resourceToken", reader)
        3 -> expiresIn = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiresIn", "expiresIn", reader)
        4 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        5 -> userInfoVersion = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userInfoVersion", "userInfoVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared take the class defaults; e.g. {"expiresIn":3600} yields expiresIn
    // 3600, level "fan" and userInfoVersion 0.
    return RefreshTokenBody(
        accessToken = accessToken ?: "",
        refreshToken = refreshToken ?: "",
        resourceToken = resourceToken ?: ResourceTokenDataModel("","","",""),
        expiresIn = expiresIn ?: 0L,
        level = level ?: "fan",
        userInfoVersion = userInfoVersion ?: 0
    )
  }

  /**
   * Defaults are written too, so the output has all six keys even when the body was parsed from
   * sparse JSON.
   */
  override fun toJson(writer: JsonWriter, value_: RefreshTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("resourceToken")
    resourceTokenDataModelAdapter.toJson(writer, value_.resourceToken)
    writer.name("expiresIn")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("userInfoVersion")
    intAdapter.toJson(writer, value_.userInfoVersion)
    writer.endObject()
  }
}
