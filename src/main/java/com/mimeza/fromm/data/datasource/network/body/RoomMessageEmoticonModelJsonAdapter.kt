/*
 * Converts RoomMessageEmoticonModel to and from a JSON object with the keys id, imageUrl,
 * isAnimated and thumbnailUrl. Reading reads keys until the object ends, maps each known key by
 * index to a field and skips the others.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RoomMessageEmoticonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomMessageEmoticonModel>() {
  /**
   * selectName returns 0 to 3 in this order, which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "isAnimated",
      "thumbnailUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType, emptySet(),
      "id")

  /**
   * A boxed Boolean lets a missing or null isAnimated stay null instead of becoming false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isAnimated")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RoomMessageEmoticonModel").append(')') }

  public override fun fromJson(reader: JsonReader): RoomMessageEmoticonModel {
    // A key that is absent or null leaves its field null, and a repeated key overwrites the
    // earlier value.
    var id: String? = null
    var imageUrl: String? = null
    var isAnimated: Boolean? = null
    var thumbnailUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> isAnimated = nullableBooleanAdapter.fromJson(reader)
        3 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value must be skipped, otherwise the next selectName would read the
          // unknown value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject has succeeded, so a malformed object throws instead of
    // giving a partial model.
    return RoomMessageEmoticonModel(
        id = id,
        imageUrl = imageUrl,
        isAnimated = isAnimated,
        thumbnailUrl = thumbnailUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RoomMessageEmoticonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written every time, in the options order.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("isAnimated")
    nullableBooleanAdapter.toJson(writer, value_.isAnimated)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
