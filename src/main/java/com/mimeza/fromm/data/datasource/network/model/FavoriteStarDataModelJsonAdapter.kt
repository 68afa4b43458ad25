/*
 * Converts FavoriteStarDataModel to and from a JSON object with the keys star, favoriteAddedAt and
 * sharedUrl. fromJson reads the object once and matches each key against options. It hands each
 * value to the adapter built for that field, then builds the model, failing if star never
 * appeared. toJson writes all three keys in the same fixed order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class FavoriteStarDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteStarDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "star",
            "favoriteAddedAt",
            "sharedUrl")

    private val starDataModelAdapter: JsonAdapter<StarDataModel> =
            moshi.adapter<StarDataModel>(StarDataModel::class.java, emptySet(),
                    "star")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered, or this
     * lookup throws when the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter<Date?>(Date::class.java, emptySet(), "favoriteAddedAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "sharedUrl")

    override fun fromJson(reader: JsonReader): FavoriteStarDataModel {
        var star: StarDataModel? = null
        var favoriteAddedAt: Date? = null
        var sharedUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key. A key that
            // appears twice overwrites its earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for star throws here. An absent star only fails after the
                // loop, in missingProperty.
                0 -> star = starDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "star", "star", reader)
                1 -> favoriteAddedAt = nullableDateAdapter.fromJson(reader)
                2 -> sharedUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteStarDataModel(
                star = star ?: throw Util.missingProperty("star", "star", reader),
                favoriteAddedAt = favoriteAddedAt,
                sharedUrl = sharedUrl

        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteStarDataModel?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("star")
        starDataModelAdapter.toJson(writer, value.star)
        writer.name("favoriteAddedAt")
        // A null date or URL is handed to the writer as null, so its serializeNulls setting
        // decides whether the key appears at all.
        nullableDateAdapter.toJson(writer, value.favoriteAddedAt)
        writer.name("sharedUrl")
        nullableStringAdapter.toJson(writer, value.sharedUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FavoriteStarDataModel").append(')') }
}
