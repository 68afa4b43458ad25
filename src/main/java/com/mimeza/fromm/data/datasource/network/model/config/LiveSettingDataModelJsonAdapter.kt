/*
 * Converts LiveSettingDataModel to and from a JSON object with the keys lowSpec, adaptive and
 * lowSpecTarget. Reading walks the object once, matches each key against options, and hands the
 * value to an adapter taken from the Moshi instance at construction. The nested lowSpec object is
 * decoded by the adapter Moshi supplies for LowSpecDataModel. Writing emits the three keys in a
 * fixed order. All three properties are required and non-null in both directions.
 */
package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveSettingDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveSettingDataModel>() {
  /**
   * selectName returns a key's position in this list, so the branches 0, 1 and 2 in fromJson
   * depend on this order. Reordering the keys here needs the same change in the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lowSpec", "adaptive", "lowSpecTarget")

  private val lowSpecDataModelAdapter: JsonAdapter<LiveSettingDataModel.LowSpecDataModel> =
      moshi.adapter(LiveSettingDataModel.LowSpecDataModel::class.java, emptySet(), "lowSpec")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "adaptive")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "lowSpecTarget")

  /**
   * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LiveSettingDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveSettingDataModel {
    var lowSpec: LiveSettingDataModel.LowSpecDataModel? = null
    var adaptive: Boolean? = null
    var lowSpecTarget: List<String>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lowSpec = lowSpecDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowSpec", "lowSpec", reader)
        1 -> adaptive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adaptive", "adaptive", reader)
        2 -> lowSpecTarget = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowSpecTarget", "lowSpecTarget", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required keys are checked only after endObject, so a missing key is reported once the
    // whole object is read. For example, {"lowSpec":{…},"adaptive":true} fails on lowSpecTarget.
    return LiveSettingDataModel(
        lowSpec = lowSpec ?: throw Util.missingProperty("lowSpec", "lowSpec", reader),
        adaptive = adaptive ?: throw Util.missingProperty("adaptive", "adaptive", reader),
        lowSpecTarget = lowSpecTarget ?: throw Util.missingProperty("lowSpecTarget", "lowSpecTarget", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveSettingDataModel?) {
    // Null is rejected rather than written as JSON null. A caller that needs nulls wraps this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lowSpec")
    lowSpecDataModelAdapter.toJson(writer, value_.lowSpec)
    writer.name("adaptive")
    booleanAdapter.toJson(writer, value_.adaptive)
    writer.name("lowSpecTarget")
    listOfStringAdapter.toJson(writer, value_.lowSpecTarget)
    writer.endObject()
  }
}
