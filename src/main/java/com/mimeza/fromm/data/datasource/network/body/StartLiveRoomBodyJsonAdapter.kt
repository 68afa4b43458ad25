/*
 * Reads and writes a StartLiveRoomBody as a JSON object with one required liveRoom field, handing
 * the nested value to the Moshi adapter for LiveRoomDataModel. fromJson keeps the field in a
 * nullable local while it scans names, and builds the body only after the object is closed. toJson
 * writes that single field.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartLiveRoomBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartLiveRoomBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("liveRoom")

  private val liveRoomDataModelAdapter: JsonAdapter<LiveRoomDataModel> =
    moshi.adapter(LiveRoomDataModel::class.java, emptySet(), "liveRoom")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StartLiveRoomBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): StartLiveRoomBody {
    var liveRoom: LiveRoomDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for liveRoom and -1 for any other name. An explicit JSON null for
      // liveRoom throws at once.
      when (reader.selectName(options)) {
        0 -> liveRoom = liveRoomDataModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("liveRoom", "liveRoom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A liveRoom key that never appeared leaves the local null, so the missingProperty error is
    // thrown here.
    return StartLiveRoomBody(
      liveRoom = liveRoom ?: throw Util.missingProperty("liveRoom", "liveRoom", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StartLiveRoomBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveRoom")
    liveRoomDataModelAdapter.toJson(writer, value.liveRoom)
    writer.endObject()
  }
}
