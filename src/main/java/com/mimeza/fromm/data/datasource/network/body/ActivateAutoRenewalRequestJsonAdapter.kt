/*
 * Converts ActivateAutoRenewalRequest to and from a JSON object with one string field, starId.
 * Reading walks the object's names, keeps starId, skips every other name with its value, then
 * builds the request; writing emits only that field.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivateAutoRenewalRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivateAutoRenewalRequest>() {
  /**
   * Prebuilt name table so selectName returns 0 for starId and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("starId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "starId")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ActivateAutoRenewalRequest").append(')') }

  override fun fromJson(reader: JsonReader): ActivateAutoRenewalRequest {
    var starId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If starId appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key throws only after the loop.
        0 -> starId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starId", "starId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for the caller.
    reader.endObject()
    return ActivateAutoRenewalRequest(
        starId = starId ?: throw Util.missingProperty("starId", "starId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivateAutoRenewalRequest?) {
    if (value_ == null) {
      // Callers needing null output must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starId")
    stringAdapter.toJson(writer, value_.starId)
    writer.endObject()
  }
}
