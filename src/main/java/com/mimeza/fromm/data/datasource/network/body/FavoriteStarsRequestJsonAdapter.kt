/*
 * Converts FavoriteStarsRequest to and from a JSON object holding one "starIds" array of strings,
 * using Moshi. Reading matches keys against a prebuilt options table, hands the array to a nested
 * list adapter, and skips unknown keys. Writing emits the same key through that list adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FavoriteStarsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FavoriteStarsRequest>() {
  /**
   * The index of each name here is the number matched by selectName in fromJson, so "starIds" is
   * 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("starIds")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "starIds")

  /**
   * The capacity 42 is the length of the result: 21 for "GeneratedJsonAdapter(", 20 for the class
   * name and 1 for ')'.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FavoriteStarsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FavoriteStarsRequest {
    var starIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for starIds fails here instead of being stored.
        0 -> starIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starIds",
            "starIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, starIds is still null and parsing fails with a missing-property
    // error.
    return FavoriteStarsRequest(
      starIds = starIds ?: throw Util.missingProperty("starIds", "starIds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: FavoriteStarsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starIds")
    listOfStringAdapter.toJson(writer, value_.starIds)
    writer.endObject()
  }
}
