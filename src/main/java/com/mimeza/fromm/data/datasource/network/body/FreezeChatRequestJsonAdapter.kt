/*
 * Converts FreezeChatRequest to and from a JSON object with a "channelId" string and a "freeze"
 * boolean. Reading fills two nullable locals through the matching adapters, skips unknown keys,
 * and builds the request only if both keys were present and non-null. Writing emits both keys in a
 * fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FreezeChatRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreezeChatRequest>() {
  /**
   * The order of names sets the selectName indices: 0 for channelId and 1 for freeze.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "freeze")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelId")

  /**
   * Boolean is a non-null Kotlin type, so freeze must be given as true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "freeze")

  /**
   * The capacity 39 is the length of the result: 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FreezeChatRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FreezeChatRequest {
    var channelId: String? = null
    var freeze: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        // A JSON null for freeze fails here rather than falling back to false.
        1 -> freeze = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeze",
            "freeze", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // channelId is checked first, so input missing both keys reports channelId.
    return FreezeChatRequest(
      channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
      freeze = freeze ?: throw Util.missingProperty("freeze", "freeze", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: FreezeChatRequest?) {
    // Null values need a nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("freeze")
    booleanAdapter.toJson(writer, value_.freeze)
    writer.endObject()
  }
}
