/*
 * Converts FeedBoardBody to and from a JSON object with a single required key, boards. fromJson
 * loops over the object's keys, skipping any that are not boards, and reads the boards array
 * through a list adapter from Moshi. A JSON null or an absent boards key throws, so a returned
 * body always holds a list. toJson writes the one key and hands the list to the same adapter.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.mimeza.fromm.data.datasource.network.model.channel.FeedBoardDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedBoardBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedBoardBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("boards")

    /**
     * Element conversion comes from whatever adapter moshi supplies for FeedBoardDataModel.
     */
    private val listOfFeedBoardDataModelAdapter: JsonAdapter<List<FeedBoardDataModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedBoardDataModel::class.java), emptySet(), "boards")

    override fun toString(): String = "GeneratedJsonAdapter(FeedBoardBody)"

    override fun fromJson(reader: JsonReader): FeedBoardBody {
        var boards: List<FeedBoardDataModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // If boards appears more than once, the last value read wins; an empty array is
              // accepted.
              boards = listOfFeedBoardDataModelAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("boards", "boards", reader)
            }
          }
        }
        reader.endObject()
        // Example: {"other":1} is skipped entirely and then fails here because boards never
        // appeared.
        return FeedBoardBody(
            boards = boards ?: throw Util.missingProperty("boards", "boards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedBoardBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boards")
        listOfFeedBoardDataModelAdapter.toJson(writer, value_.boards)
        writer.endObject()
    }
}
