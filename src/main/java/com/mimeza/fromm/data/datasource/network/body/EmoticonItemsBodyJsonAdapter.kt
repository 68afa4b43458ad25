/*
 * Reads and writes EmoticonItemsBody as a JSON object whose only recognised key, emoticonItems,
 * holds a list of EmoticonItemDataModel handled by a Moshi list adapter. fromJson skips any other
 * key and throws when the list is null or absent. toJson writes the single key back.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [EmoticonItemsBody]. */
public class EmoticonItemsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonItemsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emoticonItems")

  private val listOfEmoticonItemDataModelAdapter: JsonAdapter<List<EmoticonItemDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EmoticonItemDataModel::class.java), emptySet(), "emoticonItems")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EmoticonItemsBody").append(')') }

  override fun fromJson(reader: JsonReader): EmoticonItemsBody {
    var emoticonItems: List<EmoticonItemDataModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails here with unexpectedNull, while an empty array is accepted
        // as an empty list.
        0 -> emoticonItems = listOfEmoticonItemDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emoticonItems", "emoticonItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If emoticonItems is still null here, the key was absent; input {} therefore throws
    // missingProperty naming emoticonItems.
    return EmoticonItemsBody(
        emoticonItems = emoticonItems ?: throw Util.missingProperty("emoticonItems",
            "emoticonItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmoticonItemsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emoticonItems")
    listOfEmoticonItemDataModelAdapter.toJson(writer, value_.emoticonItems)
    writer.endObject()
  }
}
