/*
 * Converts a DelNormalFriendRequest to and from a JSON object with one "starId" string. fromJson
 * gathers starId while it walks the object and constructs the request only after endObject. toJson
 * writes the field with the same string adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DelNormalFriendRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DelNormalFriendRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("starId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "starId")

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for "DelNormalFriendRequest" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DelNormalFriendRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DelNormalFriendRequest {
    var starId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately, which keeps starId non-null. A repeated key keeps its
        // last value.
        0 -> starId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starId",
            "starId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is skipped along with its value, so extra fields never cause a
          // failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing starId fails here, after the whole object has been read.
    return DelNormalFriendRequest(
        starId = starId ?: throw Util.missingProperty("starId", "starId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DelNormalFriendRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starId")
    stringAdapter.toJson(writer, value_.starId)
    writer.endObject()
  }
}
