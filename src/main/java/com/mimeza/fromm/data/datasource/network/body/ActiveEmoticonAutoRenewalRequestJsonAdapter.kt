/*
 * Serializes ActiveEmoticonAutoRenewalRequest as a JSON object holding only emoticonPackId, and
 * parses it back. Parsing scans every key, keeps emoticonPackId, discards unknown keys with their
 * values, and fails if the id is null or missing.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveEmoticonAutoRenewalRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveEmoticonAutoRenewalRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emoticonPackId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emoticonPackId")

  /**
   * The number only presizes the builder; the text is
   * GeneratedJsonAdapter(ActiveEmoticonAutoRenewalRequest).
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ActiveEmoticonAutoRenewalRequest").append(')') }

  override fun fromJson(reader: JsonReader): ActiveEmoticonAutoRenewalRequest {
    var emoticonPackId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is emoticonPackId; with {"x":1,"emoticonPackId":"a"} the x entry is skipped and
      // "a" is kept.
      when (reader.selectName(options)) {
        0 -> emoticonPackId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("emoticonPackId", "emoticonPackId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested arrays or objects, so the loop stays aligned
          // on names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActiveEmoticonAutoRenewalRequest(
        emoticonPackId = emoticonPackId ?: throw Util.missingProperty("emoticonPackId",
            "emoticonPackId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveEmoticonAutoRenewalRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Always writes the key with a string value, because the field is non-null.
    writer.name("emoticonPackId")
    stringAdapter.toJson(writer, value_.emoticonPackId)
    writer.endObject()
  }
}
