/*
 * Converts LiveRoomHostDataModel to and from a JSON object with Moshi, and all three of its fields
 * are required strings. fromJson reads the keys in whatever order they arrive into local nullable
 * variables. It builds the model only after the object closes. toJson writes the keys back in a
 * fixed order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveRoomHostDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveRoomHostDataModel>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options = JsonReader.Options.of("liveRoomId", "artiName", "profileUrl")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "liveRoomId")

    override fun toString(): String = "GeneratedJsonAdapter(LiveRoomHostDataModel)"

    override fun fromJson(reader: JsonReader): LiveRoomHostDataModel {
        var liveRoomId: String? = null
        var artiName: String? = null
        var profileUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1. A repeated key is read again, and its last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, so "liveRoomId": null throws here. An
                // absent key is caught only after endObject.
                0 -> liveRoomId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveRoomId", "liveRoomId", reader)
                1 -> artiName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("artiName", "artiName", reader)
                2 -> profileUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                -1 -> {
                    // Both the name and the value are consumed, so extra fields such as "extra":
                    // {...} are passed over without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveRoomHostDataModel(
            liveRoomId = liveRoomId ?: throw Util.missingProperty("liveRoomId", "liveRoomId", reader),
            artiName = artiName ?: throw Util.missingProperty("artiName", "artiName", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveRoomHostDataModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("liveRoomId")
        stringAdapter.toJson(writer, value_.liveRoomId)
        writer.name("artiName")
        stringAdapter.toJson(writer, value_.artiName)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }
}
