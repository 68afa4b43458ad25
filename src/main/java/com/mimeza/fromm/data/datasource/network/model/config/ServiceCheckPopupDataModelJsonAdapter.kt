/*
 * Converts ServiceCheckPopupDataModel to and from a two-key JSON object of title and content. Both
 * keys are strings handled by one String adapter. Parsing fills a nullable local per key, ignores
 * unknown keys, and throws if either key is null or absent. Writing emits title then content.
 */
package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceCheckPopupDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceCheckPopupDataModel>() {
  /**
   * Position 0 is title and position 1 is content. fromJson's branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * 48 = 21 for the prefix + 26 for "ServiceCheckPopupDataModel" + 1 for ")".
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ServiceCheckPopupDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceCheckPopupDataModel {
    var title: String? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared. {"title":"x"} alone throws missingProperty for content.
    return ServiceCheckPopupDataModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceCheckPopupDataModel?) {
    // Null is rejected here; nullSafe() is the route for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
