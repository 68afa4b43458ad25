/*
 * Reads and writes EmoticonDetailBody as a JSON object with two keys, emoticonPack and
 * emoticonItems, handing each value to a Moshi adapter for its model type. Both properties are
 * required and non-null: fromJson fails when either key holds null or is missing, and it skips any
 * other key. toJson writes both keys back in the same order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [EmoticonDetailBody]. */
public class EmoticonDetailBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonDetailBody>() {
  /**
   * Positions 0 and 1 here are the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emoticonPack", "emoticonItems")

  private val emoticonPackDataModelAdapter: JsonAdapter<EmoticonPackDataModel> =
      moshi.adapter(EmoticonPackDataModel::class.java, emptySet(), "emoticonPack")

  /**
   * Built with Types.newParameterizedType because a plain class token cannot carry the list's
   * element type.
   */
  private val listOfEmoticonItemDataModelAdapter: JsonAdapter<List<EmoticonItemDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EmoticonItemDataModel::class.java), emptySet(), "emoticonItems")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmoticonDetailBody").append(')') }

  override fun fromJson(reader: JsonReader): EmoticonDetailBody {
    var emoticonPack: EmoticonPackDataModel? = null
    var emoticonItems: List<EmoticonItemDataModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once, whereas a missing key is only detected
        // after the loop.
        0 -> emoticonPack = emoticonPackDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emoticonPack", "emoticonPack", reader)
        1 -> emoticonItems = listOfEmoticonItemDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emoticonItems", "emoticonItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A variable still null here means its key never appeared, so missingProperty is thrown naming
    // that key. For example, an object holding only emoticonPack fails on emoticonItems.
    return EmoticonDetailBody(
        emoticonPack = emoticonPack ?: throw Util.missingProperty("emoticonPack", "emoticonPack",
            reader),
        emoticonItems = emoticonItems ?: throw Util.missingProperty("emoticonItems",
            "emoticonItems", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmoticonDetailBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emoticonPack")
    emoticonPackDataModelAdapter.toJson(writer, value_.emoticonPack)
    writer.name("emoticonItems")
    listOfEmoticonItemDataModelAdapter.toJson(writer, value_.emoticonItems)
    writer.endObject()
  }
}
