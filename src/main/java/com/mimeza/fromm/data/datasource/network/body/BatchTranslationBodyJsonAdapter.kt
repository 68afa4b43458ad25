/*
 * Moshi adapter that reads and writes BatchTranslationBody as a JSON object holding a translation
 * list and two integer counts. fromJson accepts the keys in any order and skips unknown names. It
 * throws when a known key carries null or when any of the three keys is missing. toJson requires a
 * non-null body and writes translates, totalCount and notExistTranslation in that order, each
 * through its own adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.TranslationDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class BatchTranslationBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchTranslationBody>() {
  /**
   * Indices 0, 1 and 2 are the branch numbers in fromJson's when, so this order and those branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("translates", "totalCount",
      "notExistTranslation")

  /**
   * Built from a parameterized List type, so the element adapter for TranslationDataModel is
   * looked up once when this adapter is created.
   */
  private val listOfTranslationDataModelAdapter:
      JsonAdapter<List<TranslationDataModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TranslationDataModel::class.java), emptySet(), "translates")

  /**
   * One Int adapter, created once, serves both totalCount and notExistTranslation.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalCount")

  public override fun fromJson(reader: JsonReader): BatchTranslationBody {
    var translates: List<TranslationDataModel>? = null
    var totalCount: Int? = null
    var notExistTranslation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> translates = this.listOfTranslationDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("translates", "translates", reader)
        1 -> totalCount = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalCount", "totalCount", reader)
        2 -> notExistTranslation = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notExistTranslation", "notExistTranslation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"translates":[],"totalCount":0} passes the loop but throws missingProperty for
    // notExistTranslation here.
    return BatchTranslationBody(
        translates = translates ?: throw Util.missingProperty("translates", "translates", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
        notExistTranslation = notExistTranslation ?:
            throw Util.missingProperty("notExistTranslation", "notExistTranslation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BatchTranslationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translates")
    this.listOfTranslationDataModelAdapter.toJson(writer, value_.translates)
    writer.name("totalCount")
    this.intAdapter.toJson(writer, value_.totalCount)
    writer.name("notExistTranslation")
    this.intAdapter.toJson(writer, value_.notExistTranslation)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BatchTranslationBody").append(')') }
}
