/*
 * Reads and writes AddFavoriteStarBody as a JSON object with one favoriteStar field, handing the
 * nested object to the FavoriteStarDataModel adapter obtained from the same Moshi instance.
 * Parsing keeps only that key, skips all others, and requires the nested value to be present and
 * non-null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFavoriteStarBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddFavoriteStarBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("favoriteStar")

  /**
   * Resolved once at construction, so Moshi must be able to supply this adapter when this one is
   * created.
   */
  private val favoriteStarDataModelAdapter: JsonAdapter<FavoriteStarDataModel> =
      moshi.adapter(FavoriteStarDataModel::class.java, emptySet(), "favoriteStar")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AddFavoriteStarBody").append(')') }

  override fun fromJson(reader: JsonReader): AddFavoriteStarBody {
    var favoriteStar: FavoriteStarDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the entire inner object; a JSON null here throws rather than
        // leaving the field unset.
        0 -> favoriteStar = favoriteStarDataModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("favoriteStar", "favoriteStar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the full value keeps unknown nested objects from derailing the name loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddFavoriteStarBody(
        favoriteStar = favoriteStar ?: throw Util.missingProperty("favoriteStar", "favoriteStar",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFavoriteStarBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoriteStar")
    // The nested adapter writes the inner object in place as this key's value.
    favoriteStarDataModelAdapter.toJson(writer, value_.favoriteStar)
    writer.endObject()
  }
}
