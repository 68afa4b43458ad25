/*
 * Converts FanUpdateFeedPostRequest to and from JSON with Moshi adapters built once per instance.
 * fromJson collects content, deletedMediaIds and boardId in any order, skipping unknown keys, then
 * checks that the two required ones were set. toJson writes the three keys in a fixed order.
 * content and deletedMediaIds throw on JSON null or absence, and only boardId may be missing.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FanUpdateFeedPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FanUpdateFeedPostRequest>() {
    /**
     * Index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "deletedMediaIds",
        "boardId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * The list is built from boxed Long elements; the list itself is required, not nullable.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "deletedMediaIds")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "boardId")

    override fun toString(): String = "GeneratedJsonAdapter(FanUpdateFeedPostRequest)"

    override fun fromJson(reader: JsonReader): FanUpdateFeedPostRequest {
        var content: String? = null
        var deletedMediaIds: List<Long>? = null
        var boardId: Long? = null

        reader.beginObject()
          while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                  "content", reader)
            }
            1 -> {
              // An empty array is accepted and yields an empty list; only null or an absent key
              // fails.
              deletedMediaIds = listOfLongAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("deletedMediaIds", "deletedMediaIds", reader)
            }
            // boardId keeps null for both an explicit null and a missing key.
            2 -> boardId = nullableLongAdapter.fromJson(reader)
          }
        }
        reader.endObject()
        // Example: {"content":"hi","deletedMediaIds":[]} gives an empty delete list and a null
        // boardId; dropping deletedMediaIds throws.
        return FanUpdateFeedPostRequest(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            deletedMediaIds = deletedMediaIds ?: throw Util.missingProperty("deletedMediaIds",
                "deletedMediaIds", reader),
            boardId = boardId
        )
    }

    override fun toJson(writer: JsonWriter, value_: FanUpdateFeedPostRequest?) {
        // Only a non-null request is accepted; nullSafe() is needed to write a nullable one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("deletedMediaIds")
        listOfLongAdapter.toJson(writer, value_.deletedMediaIds)
        writer.name("boardId")
        nullableLongAdapter.toJson(writer, value_.boardId)
        writer.endObject()
    }
}
