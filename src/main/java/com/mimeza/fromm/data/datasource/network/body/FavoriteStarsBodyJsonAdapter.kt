/*
 * Converts FavoriteStarsBody to and from a JSON object with one key, favoriteStars. Conversion of
 * each list element goes to the adapter that Moshi resolves for FavoriteStarDataModel. Parsing
 * rejects both a null list and a missing key, so any body it returns carries a list, which may be
 * empty.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteStarsBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteStarsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoriteStars")

  /**
   * Types.newParameterizedType builds the List<FavoriteStarDataModel> type, so Moshi returns an
   * adapter for the whole list.
   */
  private val listOfFavoriteStarDataModelAdapter:
      JsonAdapter<List<FavoriteStarDataModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FavoriteStarDataModel::class.java), emptySet(), "favoriteStars")

  override fun fromJson(reader: JsonReader): FavoriteStarsBody {
    var favoriteStars: List<FavoriteStarDataModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull at once, and an absent key fails below as
        // missingProperty. An empty array [] passes as an empty list.
        0 -> favoriteStars = listOfFavoriteStarDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("favoriteStars", "favoriteStars", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteStarsBody(
        favoriteStars = favoriteStars ?: throw Util.missingProperty("favoriteStars", "favoriteStars",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteStarsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoriteStars")
    listOfFavoriteStarDataModelAdapter.toJson(writer, value_.favoriteStars)
    writer.endObject()
  }

  /**
   * The capacity 39 is 21 + 17 + 1, the exact length of the resulting string.
   */
  override fun toString(): String =
      buildString(39) {
          append("GeneratedJsonAdapter(")
          append("FavoriteStarsBody")
          append(')')
      }
}
