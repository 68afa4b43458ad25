/*
 * Maps ServiceCheckDataModel to and from a JSON object with the required string members title and
 * content, using one shared String adapter for both. fromJson ignores unknown keys and lets a
 * repeated key overwrite the earlier value. It fails if either member is null or absent. toJson
 * writes title, then content.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ServiceCheckDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceCheckDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ServiceCheckDataModel {
    var title: String? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught here, after the loop, because the loop only sees keys that occur.
    return ServiceCheckDataModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ServiceCheckDataModel?) {
    // Only non-null models can be written unless the adapter is wrapped with nullSafe().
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

  /**
   * 43 is the exact length of the result, one less than the other adapters because this type name
   * has 21 characters.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ServiceCheckDataModel").append(')')
  }
}
