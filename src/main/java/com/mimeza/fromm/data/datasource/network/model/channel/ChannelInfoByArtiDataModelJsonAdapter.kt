/*
 * Converts between JSON objects and ChannelInfoByArtiDataModel with Moshi, reading and writing the
 * five keys id, isSubscribed, channelFeedUrl, channelSubscribeUrl and channelIntroUrl. Typed
 * delegate adapters taken from the Moshi instance at construction handle each value. fromJson
 * collects the values into locals and builds the model only after the whole object has been read.
 * Only channelSubscribeUrl may be null or absent; the other four keys are required.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelInfoByArtiDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelInfoByArtiDataModel>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson must stay in the
   * same order: 0 is id and 4 is channelIntroUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "isSubscribed", "channelFeedUrl", "channelSubscribeUrl", "channelIntroUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSubscribed")

  /**
   * This adapter has the same String type as stringAdapter but accepts a JSON null, and only
   * channelSubscribeUrl uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelSubscribeUrl")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("ChannelInfoByArtiDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelInfoByArtiDataModel {
    var id: String? = null
    var isSubscribed: Boolean? = null
    var channelFeedUrl: String? = null
    var channelSubscribeUrl: String? = null
    var channelIntroUrl: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
    // branch just reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          isSubscribed = booleanAdapter.fromJson(reader)
          if (isSubscribed == null) {
            throw Util.unexpectedNull("isSubscribed", "isSubscribed", reader)
          }
        }
        2 -> {
          channelFeedUrl = stringAdapter.fromJson(reader)
          if (channelFeedUrl == null) {
            throw Util.unexpectedNull("channelFeedUrl", "channelFeedUrl", reader)
          }
        }
        // There is no null check here, so a JSON null leaves channelSubscribeUrl null, which the
        // model accepts.
        3 -> channelSubscribeUrl = nullableStringAdapter.fromJson(reader)
        4 -> {
          channelIntroUrl = stringAdapter.fromJson(reader)
          if (channelIntroUrl == null) {
            throw Util.unexpectedNull("channelIntroUrl", "channelIntroUrl", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is still null here and raises missingProperty, as
    // distinct from unexpectedNull for an explicit null. For example, an object with only id,
    // isSubscribed and channelFeedUrl fails on channelIntroUrl.
    return ChannelInfoByArtiDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isSubscribed = isSubscribed ?: throw Util.missingProperty("isSubscribed", "isSubscribed",
            reader),
        channelFeedUrl = channelFeedUrl ?: throw Util.missingProperty("channelFeedUrl",
            "channelFeedUrl", reader),
        channelSubscribeUrl = channelSubscribeUrl,
        channelIntroUrl = channelIntroUrl ?: throw Util.missingProperty("channelIntroUrl",
            "channelIntroUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelInfoByArtiDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isSubscribed")
    booleanAdapter.toJson(writer, value_.isSubscribed)
    writer.name("channelFeedUrl")
    stringAdapter.toJson(writer, value_.channelFeedUrl)
    writer.name("channelSubscribeUrl")
    // A null channelSubscribeUrl is written as a JSON null after its name; whether the key stays
    // in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.channelSubscribeUrl)
    writer.name("channelIntroUrl")
    stringAdapter.toJson(writer, value_.channelIntroUrl)
    writer.endObject()
  }
}
