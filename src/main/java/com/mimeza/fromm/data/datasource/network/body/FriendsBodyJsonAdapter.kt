/*
 * Converts between JSON objects and FriendsBody using Moshi, handing four friend lists and an
 * optional date to per-field adapters fetched once at construction. fromJson collects values into
 * local nullable variables while walking the object. It builds FriendsBody only after the closing
 * brace, so required lists that never appeared are caught at the end. toJson writes the same five
 * names in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class FriendsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendsBody>() {

    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on that
     * order: 0 is normalFriends and 4 is lastUpdatedAt. Reordering one without the other sends
     * values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("normalFriends", "bestFriends", "reservedBestFriends", "favoriteStars", "lastUpdatedAt")
    /**
     * Each list adapter is resolved for List<T> through a parameterized MutableList type, and the
     * last argument names the field in Moshi's error messages.
     */
    private val listOfNormalFriendDataModelAdapter: JsonAdapter<List<NormalFriendDataModel>> = moshi.adapter<List<NormalFriendDataModel>>(Types.newParameterizedType(MutableList::class.java, NormalFriendDataModel::class.java), emptySet(), "normalFriends")
    private val listOfBestFriendDataModelAdapter: JsonAdapter<List<BestFriendDataModel>> = moshi.adapter<List<BestFriendDataModel>>(Types.newParameterizedType(MutableList::class.java, BestFriendDataModel::class.java), emptySet(), "bestFriends")
    private val listOfReservedBestFriendDataModelAdapter: JsonAdapter<List<ReservedBestFriendDataModel>> = moshi.adapter<List<ReservedBestFriendDataModel>>(Types.newParameterizedType(MutableList::class.java, ReservedBestFriendDataModel::class.java), emptySet(), "reservedBestFriends")
    private val listOfFavoriteStarDataModelAdapter: JsonAdapter<List<FavoriteStarDataModel>> = moshi.adapter<List<FavoriteStarDataModel>>(Types.newParameterizedType(MutableList::class.java, FavoriteStarDataModel::class.java), emptySet(), "favoriteStars")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "lastUpdatedAt")

    /**
     * The capacity of 33 is the label's exact length: a 21-character prefix, the 11-character type
     * name and the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FriendsBody").append(')')
    }

    override fun fromJson(reader: JsonReader): com.mimeza.fromm.data.datasource.network.body.FriendsBody {
        var normalFriends: List<NormalFriendDataModel>? = null
        var bestFriends: List<BestFriendDataModel>? = null
        var reservedBestFriends: List<ReservedBestFriendDataModel>? = null
        var favoriteStars: List<FavoriteStarDataModel>? = null
        var lastUpdatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once through
                // unexpectedNull. An absent key is caught only after the loop. A repeated key
                // overwrites the earlier value.
                0 -> normalFriends = listOfNormalFriendDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalFriends", "normalFriends", reader)
                1 -> bestFriends = listOfBestFriendDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bestFriends", "bestFriends", reader)
                2 -> reservedBestFriends = listOfReservedBestFriendDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservedBestFriends", "reservedBestFriends", reader)
                3 -> favoriteStars = listOfFavoriteStarDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteStars", "favoriteStars", reader)
                // Unlike the lists, a null or absent date is accepted and stays null.
                4 -> lastUpdatedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required lists are checked in declaration order, so {} reports normalFriends as missing.
        // Four empty arrays plus an extra key give four empty lists and a null lastUpdatedAt.
        return FriendsBody(
            normalFriends = normalFriends ?: throw Util.missingProperty("normalFriends", "normalFriends", reader),
            bestFriends = bestFriends ?: throw Util.missingProperty("bestFriends", "bestFriends", reader),
            reservedBestFriends = reservedBestFriends ?: throw Util.missingProperty("reservedBestFriends", "reservedBestFriends", reader),
            favoriteStars = favoriteStars ?: throw Util.missingProperty("favoriteStars", "favoriteStars", reader),
            lastUpdatedAt = lastUpdatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.mimeza.fromm.data.datasource.network.body.FriendsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time, lastUpdatedAt included, and its value is left to
        // the nullable date adapter.
        writer.beginObject()
        writer.name("normalFriends")
        listOfNormalFriendDataModelAdapter.toJson(writer, value_.normalFriends)
        writer.name("bestFriends")
        listOfBestFriendDataModelAdapter.toJson(writer, value_.bestFriends)
        writer.name("reservedBestFriends")
        listOfReservedBestFriendDataModelAdapter.toJson(writer, value_.reservedBestFriends)
        writer.name("favoriteStars")
        listOfFavoriteStarDataModelAdapter.toJson(writer, value_.favoriteStars)
        writer.name("lastUpdatedAt")
        nullableDateAdapter.toJson(writer, value_.lastUpdatedAt)
        writer.endObject()
    }
}
