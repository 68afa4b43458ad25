/*
 * Reads and writes StarProfileBody as a JSON object whose single key, profile, is required and
 * must not be null. The profile adapter is taken from the supplied Moshi once, at construction,
 * and fromJson skips every other key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.StarProfileDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class StarProfileBodyJsonAdapter(

  moshi: Moshi,

  ) : JsonAdapter<StarProfileBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("profile")

  private val starProfileDataModelAdapter: JsonAdapter<StarProfileDataModel?> = moshi.adapter(
    StarProfileDataModel::class.java,
    emptySet(),
    "profile",
  )

  /**
   * The capacity of 37 is 21 characters of prefix, 15 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("StarProfileBody").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): StarProfileBody {
    reader.beginObject()
    var profile: StarProfileDataModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for profile fails here as unexpectedNull. A duplicate key replaces the
        // earlier value.
        0 -> profile = starProfileDataModelAdapter.fromJson(
          reader,
        ) ?: throw Util.unexpectedNull("profile", "profile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A profile that is still null here means the key never appeared, which is reported as
    // missingProperty, not unexpectedNull.
    return StarProfileBody(
      profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: StarProfileBody?) {
    // A null body is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    starProfileDataModelAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }
}
