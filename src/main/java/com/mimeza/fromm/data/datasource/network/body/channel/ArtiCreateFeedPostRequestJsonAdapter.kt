/*
 * Converts ArtiCreateFeedPostRequest to and from a JSON object keyed channelId, content, media and
 * isMembershipOnly, using per-field Moshi adapters obtained once in the constructor. Reading
 * gathers values into nullable locals and builds the object only after the JSON object closes,
 * which is where missing required keys are detected. Writing emits all four keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.CreateFeedMediaDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArtiCreateFeedPostRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArtiCreateFeedPostRequest>() {
  /**
   * Key order here fixes the indexes matched in fromJson's when: 0 channelId, 1 content, 2 media,
   * 3 isMembershipOnly; reordering the keys requires renumbering the branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("channelId", "content", "media", "isMembershipOnly")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "channelId")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "content",
      )
  /**
   * Built from a parameterized List type so that list elements are decoded as
   * CreateFeedMediaDataModel rather than as untyped maps.
   */
  private val nullableListOfCreateFeedMediaDataModelAdapter:
      JsonAdapter<List<CreateFeedMediaDataModel>?> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              CreateFeedMediaDataModel::class.java,
          ),
          emptySet(),
          "media",
      )
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMembershipOnly")

  override fun fromJson(reader: JsonReader): ArtiCreateFeedPostRequest {
    // Locals start null so that, after the loop, null means the key never appeared; a repeated key
    // simply overwrites the earlier value.
    var channelId: String? = null
    var content: String? = null
    var media: List<CreateFeedMediaDataModel>? = null
    var isMembershipOnly: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their whole value, nested objects included, so
          // extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for channelId fails immediately with the key name and reader path, unlike
          // content and media, which accept null.
          channelId =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "channelId",
                      "channelId",
                      reader,
                  )
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          media = nullableListOfCreateFeedMediaDataModelAdapter.fromJson(reader)
        }
        3 -> {
          isMembershipOnly =
              booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "isMembershipOnly",
                      "isMembershipOnly",
                      reader,
                  )
        }
      }
    }
    reader.endObject()
    // Required keys missing from the object throw here; e.g. {"channelId":"a"} fails on
    // isMembershipOnly, while an omitted content or media becomes null.
    return ArtiCreateFeedPostRequest(
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        content = content,
        media = media,
        isMembershipOnly =
            isMembershipOnly
                ?: throw Util.missingProperty("isMembershipOnly", "isMembershipOnly", reader),
    )
  }

  override fun toJson(
      writer: JsonWriter,
      value_: ArtiCreateFeedPostRequest?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("media")
    nullableListOfCreateFeedMediaDataModelAdapter.toJson(writer, value_.media)
    writer.name("isMembershipOnly")
    booleanAdapter.toJson(writer, value_.isMembershipOnly)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ArtiCreateFeedPostRequest").append(')')
  }
}
