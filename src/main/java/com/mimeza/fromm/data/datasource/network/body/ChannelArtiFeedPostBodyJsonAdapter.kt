/*
 * Converts ChannelArtiFeedPostBody to and from JSON as an object with a single post key. The
 * nested value goes to whatever adapter Moshi supplies for ChannelArtiFeedPostDataModel, so that
 * adapter defines its shape.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.channel.ChannelArtiFeedPostDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelArtiFeedPostBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelArtiFeedPostBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("post")

    private val channelArtiFeedPostDataModelAdapter: JsonAdapter<ChannelArtiFeedPostDataModel> =
        moshi.adapter(ChannelArtiFeedPostDataModel::class.java, emptySet(), "post")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(ChannelArtiFeedPostBody)") }

    override fun fromJson(reader: JsonReader): ChannelArtiFeedPostBody {
        var post: ChannelArtiFeedPostDataModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for post throws immediately.
                0 -> post = channelArtiFeedPostDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post", reader)
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If post never appeared, a missing-property error is thrown after the whole object has
        // been consumed.
        return ChannelArtiFeedPostBody(
            post = post ?: throw Util.missingProperty("post", "post", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelArtiFeedPostBody?) {
        // Null input throws; wrap this adapter with nullSafe() to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("post")
        channelArtiFeedPostDataModelAdapter.toJson(writer, value_.post)
        writer.endObject()
    }
}
