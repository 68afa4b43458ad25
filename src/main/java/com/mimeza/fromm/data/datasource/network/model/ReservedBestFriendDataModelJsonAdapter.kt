/*
 * Maps ReservedBestFriendDataModel to and from a two-key JSON object. It reads keys in any order,
 * skips unknown ones, throws on null or absent fields, and writes both keys in fixed order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservedBestFriendDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReservedBestFriendDataModel>() {
    /**
     * The when branches in fromJson match these indexes: 0 is star and 1 is dDay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("star", "dDay")

    private val starDataModelAdapter: JsonAdapter<StarDataModel> =
            moshi.adapter(StarDataModel::class.java, emptySet(), "star")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "dDay")

    /**
     * 21 characters of prefix, 27 of model name and 1 closing parenthesis make the presized 49.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ReservedBestFriendDataModel").append(')') }

    override fun fromJson(reader: JsonReader): ReservedBestFriendDataModel {
        var star: StarDataModel? = null
        var dDay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null star fails immediately, while an absent one is caught after endObject.
                0 -> star = starDataModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("star", "star", reader)
                1 -> dDay = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dDay", "dDay", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, and if a key appeared twice the last value read is used.
        return ReservedBestFriendDataModel(
            star = star ?: throw Util.missingProperty("star", "star", reader),
            dDay = dDay ?: throw Util.missingProperty("dDay", "dDay", reader)
        )
    }

    /**
     * A null value is rejected here, so a nullable value needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReservedBestFriendDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("star")
        starDataModelAdapter.toJson(writer, value_.star)
        writer.name("dDay")
        longAdapter.toJson(writer, value_.dDay)
        writer.endObject()
    }
}
