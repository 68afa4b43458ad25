/*
 * Converts LiveRoomBody to and from a JSON object with one required "liveRoom" member, delegating
 * the nested value to Moshi's adapter for LiveRoomDataModel. Reading keeps the matched value in a
 * local and builds the body only after the object is closed; writing emits that single member.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveRoomBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveRoomBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("liveRoom")

    private val liveRoomDataModelAdapter: JsonAdapter<LiveRoomDataModel> =
        moshi.adapter<LiveRoomDataModel>(
            LiveRoomDataModel::class.java,
            emptySet(),
            "liveRoom",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"LiveRoomBody"})"

    override fun fromJson(reader: JsonReader): LiveRoomBody {
        var liveRoom: LiveRoomDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means "liveRoom"; an explicit JSON null there throws at once, and a repeated key
            // keeps the last value read.
            when (reader.selectName(options)) {
                0 ->
                    liveRoom =
                        liveRoomDataModelAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                            .unexpectedNull(
                                "liveRoom",
                                "liveRoom",
                                reader,
                            )
                -1 -> {
                    // On -1 the name is still unread, so both the name and its value are skipped,
                    // which ignores unknown members.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves liveRoom null and throws a missing-property error here, separate
        // from the explicit-null error above.
        return LiveRoomBody(
            liveRoom =
                liveRoom ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "liveRoom",
                    "liveRoom",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveRoomBody?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveRoom")
        liveRoomDataModelAdapter.toJson(writer, value_.liveRoom)
        writer.endObject()
    }
}
