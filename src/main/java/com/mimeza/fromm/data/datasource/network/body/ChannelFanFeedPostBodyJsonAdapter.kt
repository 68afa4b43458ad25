/*
 * Converts ChannelFanFeedPostBody to and from a JSON object with one "post" field. Reading walks
 * the object's names and passes the "post" value to the nested model adapter from Moshi. It skips
 * every other name and throws if "post" is null or absent. Writing emits only that field.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelFanFeedPostDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelFanFeedPostBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelFanFeedPostBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("post")

  private val channelFanFeedPostDataModelAdapter: JsonAdapter<ChannelFanFeedPostDataModel> =
      moshi.adapter(ChannelFanFeedPostDataModel::class.java, emptySet(), "post")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChannelFanFeedPostBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelFanFeedPostBody {
    var post: ChannelFanFeedPostDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "post" throws at once rather than being stored.
        0 -> post = channelFanFeedPostDataModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("post", "post", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "post" never appeared, the local is still null and missingProperty throws here.
    return ChannelFanFeedPostBody(
        post = post ?: throw Util.missingProperty("post", "post", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelFanFeedPostBody?) {
    // Null bodies are rejected; calling nullSafe() on this adapter gives one that writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post")
    channelFanFeedPostDataModelAdapter.toJson(writer, value_.post)
    writer.endObject()
  }
}
