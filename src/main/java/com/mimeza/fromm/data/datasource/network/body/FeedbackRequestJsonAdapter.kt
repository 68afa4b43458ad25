/*
 * Converts FeedbackRequest to and from a flat JSON object of six string fields with Moshi.
 * fromJson collects each recognised key into a nullable local, skips unknown keys, then builds the
 * object only if all six were present and non-null. toJson writes the six keys in a fixed order
 * through one shared string adapter and refuses a null request.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

  public class FeedbackRequestJsonAdapter(
            moshi: Moshi,
  ) : JsonAdapter<FeedbackRequest>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches 0 to 5 must
     * follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
            "targetType", "targetId", "platform", "appVersion")

    /**
     * This single String adapter reads and writes all six fields, not only "type".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * The capacity 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for the class
     * name and 1 for ')'.
     */
    public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')') }

    public override fun fromJson(reader: JsonReader): FeedbackRequest {
      // A null local means that key has not been read yet. If a key repeats, the later value
      // overwrites the earlier one.
      var type: String? = null
      var content: String? = null
      var targetType: String? = null
      var targetId: String? = null
      var platform: String? = null
      var appVersion: String? = null
      reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws unexpectedNull at once instead of
        // being stored as null.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
    1 -> content = stringAdapter.fromJson(reader) ?: throw
    Util.unexpectedNull("content", "content", reader)
    2 -> targetType = stringAdapter.fromJson(reader) ?: throw
    Util.unexpectedNull("targetType", "targetType", reader)
    3 -> targetId = stringAdapter.fromJson(reader) ?: throw
    Util.unexpectedNull("targetId", "targetId", reader)
    4 -> platform = stringAdapter.fromJson(reader) ?: throw
    Util.unexpectedNull("platform", "platform", reader)
    5 -> appVersion = stringAdapter.fromJson(reader) ?: throw
    Util.unexpectedNull("appVersion", "appVersion", reader)
    -1 -> {
    // Unknown name, skip it.
    reader.skipName()
    // The value is skipped after the name so the reader moves on to the next key, whatever the
    // shape of that value.
    reader.skipValue()
    }
    }
    }
    reader.endObject()
    // The fields are checked in argument order. For example, input with only "type" and "content"
    // fails on targetType, the first missing field.
    return FeedbackRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "targetType",
            reader),
            targetId = targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
            reader)
    )
    }

    public override fun toJson(writer: JsonWriter, `value_`: FeedbackRequest?) {
      // Callers that may pass null must wrap this adapter with nullSafe().
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // The keys are always written in declaration order, and each value goes through the shared
      // string adapter.
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("content")
      stringAdapter.toJson(writer, value_.content)
      writer.name("targetType")
      stringAdapter.toJson(writer, value_.targetType)
      writer.name("targetId")
      stringAdapter.toJson(writer, value_.targetId)
      writer.name("platform")
      stringAdapter.toJson(writer, value_.platform)
      writer.name("appVersion")
      stringAdapter.toJson(writer, value_.appVersion)
      writer.endObject()
    }
  }
