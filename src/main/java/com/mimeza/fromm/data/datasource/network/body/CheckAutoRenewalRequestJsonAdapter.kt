/*
 * Converts CheckAutoRenewalRequest to and from a JSON object whose only recognised key is starId.
 * Reading skips every other key and throws if starId is absent or null. Writing emits only that
 * one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckAutoRenewalRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckAutoRenewalRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("starId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "starId")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckAutoRenewalRequest").append(")") }

  public override fun fromJson(reader: JsonReader): CheckAutoRenewalRequest {
    var starId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // For example, {"starId":"a","x":1} yields starId "a", while {"x":1} reaches the
        // missingProperty throw below.
        0 -> starId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starId",
            "starId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckAutoRenewalRequest(
        starId = starId ?: throw Util.missingProperty("starId", "starId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckAutoRenewalRequest?) {
    // A null request cannot be written. Callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starId")
    this.stringAdapter.toJson(writer, value_.starId)
    writer.endObject()
  }
}
