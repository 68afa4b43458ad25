/*
 * Converts FanCreateFeedPostRequest to and from a JSON object with Moshi, handing each field to a
 * per-type adapter built once from the Moshi instance at construction. fromJson reads keys in any
 * order into local nullable holders, matching each name by its index in options, then builds the
 * request after the object closes. toJson writes all five keys in a fixed order. channelId and
 * isMembershipOnly are required, so a JSON null or a missing key throws, while content, media and
 * boardId may be null or absent, and unknown keys are skipped.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.CreateFeedMediaDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FanCreateFeedPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FanCreateFeedPostRequest>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * rely on this order; a new name needs a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "content",
        "media", "isMembershipOnly", "boardId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "channelId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Reads and writes a JSON array whose elements are converted by whatever adapter moshi
     * supplies for CreateFeedMediaDataModel.
     */
    private val nullableListOfCreateFeedMediaDataModelAdapter: JsonAdapter<List<CreateFeedMediaDataModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CreateFeedMediaDataModel::class.java), emptySet(), "media")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isMembershipOnly")

    /**
     * javaObjectType asks for the boxed Long rather than primitive long, so a null or absent
     * boardId can be carried.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "boardId")

    override fun toString(): String = "GeneratedJsonAdapter(FanCreateFeedPostRequest)"

    override fun fromJson(reader: JsonReader): FanCreateFeedPostRequest {
        // Every holder starts null, so after the loop null means the key never appeared or, for
        // optional fields, appeared as JSON null.
        var channelId: String? = null
        var content: String? = null
        var media: List<CreateFeedMediaDataModel>? = null
        var isMembershipOnly: Boolean? = null
        var boardId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
          // selectName gives the index of the matched name in options, or -1 when the name is not
          // listed.
          when (reader.selectName(this.options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both the key and its whole value, including nested objects or arrays, are
              // consumed, so extra keys are ignored instead of failing the parse.
              reader.skipValue()
            }
            0 -> {
              // A present channelId holding JSON null fails here at once with the reader's path,
              // before the missing-property check after the loop.
              channelId = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("channelId", "channelId", reader)
            }
            1 -> {
              content = nullableStringAdapter.fromJson(reader)
            }
            2 -> {
              media = nullableListOfCreateFeedMediaDataModelAdapter.fromJson(reader)
            }
            3 -> {
              // As with channelId, an explicit null is rejected because the constructor needs a
              // real Boolean.
              isMembershipOnly = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isMembershipOnly", "isMembershipOnly", reader)
            }
            4 -> {
              boardId = nullableLongAdapter.fromJson(reader)
            }
          }
        }
        reader.endObject()
        // Example: {"channelId":"a"} throws a missing-property error for isMembershipOnly, while
        // {"channelId":"a","isMembershipOnly":false} gives content, media and boardId all null.
        return FanCreateFeedPostRequest(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            content = content,
            media = media,
            isMembershipOnly = isMembershipOnly ?: throw Util.missingProperty("isMembershipOnly", "isMembershipOnly", reader),
            boardId = boardId
        )
    }

    /**
     * Null optional fields still get their key written; whether that key survives as null in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FanCreateFeedPostRequest?) {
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
        writer.name("boardId")
        nullableLongAdapter.toJson(writer, value_.boardId)
        writer.endObject()
    }
}
