/*
 * Converts ChatTokenBody to and from a JSON object with the keys token and topic. Both keys are
 * read and written through one shared String adapter. Reading walks the object once, in any key
 * order, matching each name against the options table, and builds the body only after both keys
 * have been seen.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatTokenBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "topic")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChatTokenBody").append(")") }

  public override fun fromJson(reader: JsonReader): ChatTokenBody {
    var token: String? = null
    var topic: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null throws here and is not treated as absent, so {"token":null} fails
        // before topic is even read.
        0 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)

        1 -> topic = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic",
            "topic", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so a missing key throws here. If a key
    // appears twice, the last value wins.
    return ChatTokenBody(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.stringAdapter.toJson(writer, value_.token)
    writer.name("topic")
    this.stringAdapter.toJson(writer, value_.topic)
    writer.endObject()
  }
}
