/*
 * Converts CreateFeedPostBody to and from a JSON object whose only recognized key is post,
 * delegating the nested value to the Moshi adapter for ChannelFeedPostIdDataModel.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelFeedPostIdDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateFeedPostBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateFeedPostBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("post")

  /**
   * Fetched once per adapter instance and reused for every read and write.
   */
  private val channelFeedPostIdDataModelAdapter =
      moshi.adapter<ChannelFeedPostIdDataModel>(
          ChannelFeedPostIdDataModel::class.java,
          emptySet(),
          "post",
      )

  override fun fromJson(reader: JsonReader): CreateFeedPostBody {
    var post: ChannelFeedPostIdDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Any other key is skipped with its value, so {"post":{},"extra":1} still reaches the
          // post branch for its known key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // post must be present and non-null: a JSON null throws here, and an absent key throws
          // after the loop.
          post =
              channelFeedPostIdDataModelAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("post", "post", reader)
        }
      }
    }
    reader.endObject()
    return CreateFeedPostBody(post ?: throw Util.missingProperty("post", "post", reader))
  }

  override fun toJson(
      writer: JsonWriter,
      value_: CreateFeedPostBody?,
  ) {
    // Nulls are refused rather than written; a null-tolerant adapter comes from wrapping this one
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post")
    channelFeedPostIdDataModelAdapter.toJson(writer, value_.post)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("CreateFeedPostBody").append(')')
  }
}
