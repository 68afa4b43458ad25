/*
 * Converts AddFavoriteStarRequest to and from a JSON object whose only key is starId, using the
 * shared string adapter for the value. Reading rejects an explicit null or a missing key, and
 * writing rejects a null request.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFavoriteStarRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddFavoriteStarRequest>() {
  /**
   * Prebuilt name table, so selectName can match keys without allocating strings; index 0 is
   * starId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("starId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "starId")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddFavoriteStarRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddFavoriteStarRequest {
    var starId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index into options, or -1 for any other key; a repeated starId key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            starId = stringAdapter.fromJson(reader)
            if (starId == null) {
              throw Util.unexpectedNull("starId", "starId", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so a missing starId fails after the whole object has been
    // consumed.
    return AddFavoriteStarRequest(
        starId = starId ?: throw Util.missingProperty("starId", "starId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFavoriteStarRequest?) {
    if (value_ == null) {
      // Non-null by design; wrapping the adapter with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starId")
    stringAdapter.toJson(writer, value_.starId)
    writer.endObject()
  }
}
