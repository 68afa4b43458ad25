/*
 * Converts ChannelInfoByArtiBody to and from a JSON object with a single "channel" field. Reading
 * passes the "channel" value to the nested ChannelInfoByArtiDataModel adapter from Moshi and skips
 * any other names. It fails when "channel" is null or missing. Writing emits just the "channel"
 * name and its nested object.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelInfoByArtiDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelInfoByArtiBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelInfoByArtiBody>() {
  /**
   * selectName returns 0 for "channel" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel")

  private val channelInfoByArtiDataModelAdapter: JsonAdapter<ChannelInfoByArtiDataModel> =
      moshi.adapter(ChannelInfoByArtiDataModel::class.java, emptySet(), "channel")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChannelInfoByArtiBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelInfoByArtiBody {
    var channel: ChannelInfoByArtiDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "channel" is treated as an error, not as an absent value.
        0 -> channel = channelInfoByArtiDataModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel", "channel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end with channel still null means the key was absent, so missingProperty
    // throws.
    return ChannelInfoByArtiBody(
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelInfoByArtiBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    channelInfoByArtiDataModelAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }
}
