/*
 * Reads and writes BannerDataModel as a flat JSON object whose four keys match the property names.
 * Nested adapters are looked up from Moshi once in the constructor and reused on every call.
 * fromJson collects values into nullable locals and builds the model only after the whole object
 * is consumed. It fails if id, imageOverseas or linkUrlOverseas is missing or null.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageOverseas",
      "linkUrlOverseas", "backgroundColor")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One adapter serves both imageOverseas and linkUrlOverseas because they share a type.
   */
  private val translationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel> =
      moshi.adapter(TranslationTypeDataModel::class.java, emptySet(), "imageOverseas")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  /**
   * Capacity 37 matches the result's length: 21 for the prefix, 15 for BannerDataModel and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("BannerDataModel").append(')') }

  override fun fromJson(reader: JsonReader): BannerDataModel {
    var id: Long? = null
    var imageOverseas: TranslationTypeDataModel? = null
    var linkUrlOverseas: TranslationTypeDataModel? = null
    var backgroundColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order, and a repeated key overwrites the earlier value. A key
      // outside the list, such as extra in {"id":5,"extra":1}, returns -1 and is skipped together
      // with its value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageOverseas = translationTypeDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageOverseas", "imageOverseas", reader)
        2 -> linkUrlOverseas = translationTypeDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("linkUrlOverseas", "linkUrlOverseas", reader)
        3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported here with missingProperty. This is distinct
    // from the unexpectedNull thrown inside the loop for a key that is present with a null value.
    return BannerDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageOverseas = imageOverseas ?: throw Util.missingProperty("imageOverseas",
            "imageOverseas", reader),
        linkUrlOverseas = linkUrlOverseas ?: throw Util.missingProperty("linkUrlOverseas",
            "linkUrlOverseas", reader),
        backgroundColor = backgroundColor,
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("imageOverseas")
    translationTypeDataModelAdapter.toJson(writer, value.imageOverseas)
    writer.name("linkUrlOverseas")
    translationTypeDataModelAdapter.toJson(writer, value.linkUrlOverseas)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.endObject()
  }
}
