/*
 * Converts RecommendEmoticonPacksBody to and from a JSON object with the single key
 * recommendEmoticonPacks. It hands the list itself to a Moshi list adapter that is resolved once,
 * at construction. fromJson accepts keys in any order, skips unknown keys, and fails if the list
 * is null or absent. toJson rejects a null body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendEmoticonPacksBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendEmoticonPacksBody>() {
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RecommendEmoticonPacksBody").append(')')
  }

  /**
   * selectName returns 0 for this key and -1 for any other, which the when branches in fromJson
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendEmoticonPacks")

  private val listOfRecommendEmoticonPackModelAdapter:
      JsonAdapter<List<RecommendEmoticonPackModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendEmoticonPackModel::class.java), emptySet(), "recommendEmoticonPacks")


  override fun fromJson(reader: JsonReader): RecommendEmoticonPacksBody {
    var recommendEmoticonPacks: List<RecommendEmoticonPackModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, e.g. {"recommendEmoticonPacks":null}, throws here instead of
        // leaving the variable unset.
        0 -> recommendEmoticonPacks = listOfRecommendEmoticonPackModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recommendEmoticonPacks", "recommendEmoticonPacks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field has no default, so input such as {} ends in a missing-property exception.
    return RecommendEmoticonPacksBody(
        recommendEmoticonPacks = recommendEmoticonPacks ?:
            throw Util.missingProperty("recommendEmoticonPacks", "recommendEmoticonPacks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendEmoticonPacksBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendEmoticonPacks")
    listOfRecommendEmoticonPackModelAdapter.toJson(writer, value_.recommendEmoticonPacks)
    writer.endObject()
  }
}
