/*
 * Reads and writes MuteUserRequest as a JSON object with channelId, fanId and duration keys. One
 * string adapter serves both id fields and a primitive int adapter serves duration; both are
 * looked up once when the adapter is built. Every field is required: an explicit null or a missing
 * key throws. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("EqualsOrHashCode")
class MuteUserRequestJsonAdapter(
    moshi: Moshi
): JsonAdapter<MuteUserRequest>() {
    /**
     * Option order fixes the selectName indices (0 channelId, 1 fanId, 2 duration), and these must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channelId", "fanId", "duration")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "duration")


  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MuteUserRequest").append(')') }
  
  override fun fromJson(reader: JsonReader): MuteUserRequest {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var channelId: String? = null
    var fanId: String? = null
    // Nullable locals tell a key never seen apart from a real value, so the checks after the loop
    // can name the missing property.
    var duration: Int? = null

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> channelId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", _reader)
        1 -> fanId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("fanId", "fanId",
            _reader)
        2 -> duration = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("duration",
            "duration", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return MuteUserRequest(
          channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", _reader),
          fanId = fanId ?: throw Util.missingProperty("fanId", "fanId", _reader),
          duration = duration ?: throw Util.missingProperty("duration", "duration", _reader)
        )
  }
  
  override fun toJson(writer: JsonWriter, value_: MuteUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and all three are always written because none of the
    // properties can be null.
    writer.beginObject()
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("fanId")
    stringAdapter.toJson(writer, value_.fanId)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
