/*
 * Converts ArtiUpdateFeedPostRequest to and from a JSON object with content and deletedMediaIds,
 * both required and non-null. Adapters come from the supplied Moshi instance at construction.
 * fromJson accumulates values while scanning keys in any order and checks that both are present
 * once the object ends.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArtiUpdateFeedPostRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArtiUpdateFeedPostRequest>() {
  /**
   * Index 0 maps to content and index 1 to deletedMediaIds in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "deletedMediaIds")

  private val stringAdapter =
      moshi.adapter<String>(
          String::class.java,
          emptySet(),
          "content",
      )
  /**
   * Long::class.javaObjectType gives the boxed Long, which is needed because list elements are
   * objects; a primitive long type cannot parameterize List.
   */
  private val listOfLongAdapter =
      moshi.adapter<List<Long>>(
          Types.newParameterizedType(
              List::class.java,
              Long::class.javaObjectType,
          ),
          emptySet(),
          "deletedMediaIds",
      )

  override fun fromJson(reader: JsonReader): ArtiUpdateFeedPostRequest {
    var content: String? = null
    var deletedMediaIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys and their values are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "content",
                      "content",
                      reader,
                  )
        }
        1 -> {
          // An explicit null list is rejected; an empty array [] is accepted and yields an empty
          // list.
          deletedMediaIds =
              listOfLongAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                      "deletedMediaIds",
                      "deletedMediaIds",
                      reader,
                  )
        }
      }
    }
    reader.endObject()
    // A missing content or deletedMediaIds throws JsonDataException naming the key; e.g.
    // {"content":"hi"} fails on deletedMediaIds.
    return ArtiUpdateFeedPostRequest(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        deletedMediaIds =
            deletedMediaIds
                ?: throw Util.missingProperty("deletedMediaIds", "deletedMediaIds", reader),
    )
  }

  override fun toJson(
      writer: JsonWriter,
      value_: ArtiUpdateFeedPostRequest?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("deletedMediaIds")
    listOfLongAdapter.toJson(writer, value_.deletedMediaIds)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ArtiUpdateFeedPostRequest").append(')')
  }
}
