/*
 * Converts AppConfigDataModel to and from a JSON object with a single storeMiniProgram key. That
 * nested value is handled by a StoreMiniProgramDataModel adapter fetched from Moshi once at
 * construction. fromJson walks the object's names, keeps storeMiniProgram and skips every other
 * name, while toJson writes that one key back.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigDataModel>() {
  /**
   * The order of names here fixes the indices selectName returns, so index 0 in fromJson means
   * storeMiniProgram.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeMiniProgram")

  private val nullableStoreMiniProgramDataModelAdapter:
      JsonAdapter<StoreMiniProgramDataModel?> =
      moshi.adapter(StoreMiniProgramDataModel::class.java, emptySet(), "storeMiniProgram")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppConfigDataModel").append(')') }

  override fun fromJson(reader: JsonReader): AppConfigDataModel {
    // Stays null when the key is absent or its value is null, so an empty object {} yields
    // AppConfigDataModel(storeMiniProgram = null).
    var storeMiniProgram: StoreMiniProgramDataModel? = null

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> storeMiniProgram = nullableStoreMiniProgramDataModelAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }

    reader.endObject()

    return AppConfigDataModel(
        storeMiniProgram = storeMiniProgram,
      )
  }

  override fun toJson(writer: JsonWriter, value: AppConfigDataModel?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("storeMiniProgram")
    nullableStoreMiniProgramDataModelAdapter.toJson(writer, value.storeMiniProgram)

    writer.endObject()
  }
}
