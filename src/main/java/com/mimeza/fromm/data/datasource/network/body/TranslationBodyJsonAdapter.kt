/*
 * Moshi adapter for TranslationBody: fromJson scans the object, decodes the "translate" value with
 * the delegate model adapter and skips every other key, while toJson writes that single key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.TranslationDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TranslationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("translate")

  private val translationDataModelAdapter: JsonAdapter<TranslationDataModel> =
      moshi.adapter(TranslationDataModel::class.java, emptySet(), "translate")

  override fun toString(): String =
      buildString(37) {
        append("GeneratedJsonAdapter(").append("TranslationBody").append(')')
      }

  override fun fromJson(reader: JsonReader): TranslationBody {
    var translate: TranslationDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for translate throws unexpectedNull here, and a repeated key keeps only the
        // last value read.
        0 -> translate = translationDataModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("translate", "translate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its full value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, translate is still null and missingProperty is thrown, since the
    // property has no default.
    return TranslationBody(
      translate = translate ?: throw Util.missingProperty("translate", "translate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TranslationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translate")
    translationDataModelAdapter.toJson(writer, value_.translate)
    writer.endObject()
  }
}
