/*
 * Reads and writes LowSpecDataModel as a flat JSON object with the keys bitrate, frameRate,
 * resolution and keyFrameInterval. One pass over the object fills a local nullable holder for each
 * key. Construction then requires every holder to be set. Three of the four keys are integers and
 * share one Int adapter; resolution goes through a String adapter. toJson writes the same four
 * keys back in the order of the options list.
 */
package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveSettingDataModel_LowSpecDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveSettingDataModel.LowSpecDataModel>() {
  /**
   * Each index returned by selectName is a position in this list: bitrate 0, frameRate 1,
   * resolution 2, keyFrameInterval 3. The when branches in fromJson must keep matching these
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bitrate", "frameRate",
      "resolution", "keyFrameInterval")

  /**
   * A single Int adapter is called for bitrate, frameRate and keyFrameInterval in turn. A new
   * integer field can reuse it instead of adding another lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "bitrate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resolution")

  /**
   * 59 = 21 for "GeneratedJsonAdapter(" + 37 for "LiveSettingDataModel.LowSpecDataModel" + 1 for
   * ")".
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("LiveSettingDataModel.LowSpecDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveSettingDataModel.LowSpecDataModel {
    var bitrate: Int? = null
    var frameRate: Int? = null
    var resolution: String? = null
    var keyFrameInterval: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws straight away, naming the Kotlin property
        // and the JSON key. It is not treated as absent.
        0 -> bitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrate", "bitrate", reader)
        1 -> frameRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frameRate", "frameRate", reader)
        2 -> resolution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resolution", "resolution", reader)
        3 -> keyFrameInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyFrameInterval", "keyFrameInterval", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four keys left unset throws missingProperty, even when the others are present. An
    // empty object {} fails on bitrate first.
    return LiveSettingDataModel.LowSpecDataModel(
        bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
        frameRate = frameRate ?: throw Util.missingProperty("frameRate", "frameRate", reader),
        resolution = resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
        keyFrameInterval = keyFrameInterval ?: throw Util.missingProperty("keyFrameInterval", "keyFrameInterval", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveSettingDataModel.LowSpecDataModel?) {
    // Null is refused here; use nullSafe() to write a nullable value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bitrate")
    intAdapter.toJson(writer, value_.bitrate)
    writer.name("frameRate")
    intAdapter.toJson(writer, value_.frameRate)
    writer.name("resolution")
    stringAdapter.toJson(writer, value_.resolution)
    writer.name("keyFrameInterval")
    intAdapter.toJson(writer, value_.keyFrameInterval)
    writer.endObject()
  }
}
