/*
 * Converts CreateLiveRoomBody to and from a JSON object holding a single required liveRoom key,
 * delegating the nested value to Moshi's adapter for LiveRoomDataModel. fromJson accepts keys in
 * any order, skips unknown ones, and throws when liveRoom is null or absent. toJson writes just
 * that one key and throws on a null body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class CreateLiveRoomBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLiveRoomBody>() {
    private val options = JsonReader.Options.of(
        "liveRoom",
    )
    private val liveRoomDataModelAdapter =
        moshi.adapter<LiveRoomDataModel>(
            LiveRoomDataModel::class.java,
            emptySet(),
            "liveRoom",
        )

    override fun fromJson(reader: JsonReader): CreateLiveRoomBody {
        var liveRoom: LiveRoomDataModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "liveRoom": null fails immediately through unexpectedNull, naming
                // the property and the reader's path.
                0 ->
                    liveRoom =
                        liveRoomDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "liveRoom",
                                "liveRoom",
                                reader,
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateLiveRoomBody(
            liveRoom =
                liveRoom ?: throw Util.missingProperty(
                    "liveRoom",
                    "liveRoom",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateLiveRoomBody?) {
        // A null body throws rather than being written as a JSON null. Callers needing a nullable
        // body must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("liveRoom")
        liveRoomDataModelAdapter.toJson(writer, value.liveRoom)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(CreateLiveRoomBody)") }
}
