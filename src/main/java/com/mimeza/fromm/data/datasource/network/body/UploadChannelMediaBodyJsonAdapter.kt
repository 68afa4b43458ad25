/*
 * Converts UploadChannelMediaBody to and from a JSON object whose only required field, resources,
 * is an array of Resource objects. The list is read and written through a Moshi adapter for the
 * parameterized type List<Resource>, so each element goes through Moshi's adapter for Resource.
 * Unknown names are skipped while reading.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UploadChannelMediaBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadChannelMediaBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resources")

  /**
   * newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listOfResourceAdapter: JsonAdapter<List<UploadChannelMediaBody.Resource>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UploadChannelMediaBody.Resource::class.java), emptySet(), "resources")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UploadChannelMediaBody").append(')') }

  override fun fromJson(reader: JsonReader): UploadChannelMediaBody {
    var resources: List<UploadChannelMediaBody.Resource>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An empty array is accepted as an empty list, but a JSON null is rejected.
          resources = listOfResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resources",
              "resources", reader)
        }
      }
    }
    reader.endObject()
    // An absent "resources" name throws missingProperty, but only after the whole object has been
    // read.
    return UploadChannelMediaBody(
        resources = resources ?: throw Util.missingProperty("resources", "resources", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadChannelMediaBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resources")
    // The list adapter writes each Resource as an element of a JSON array under this name.
    listOfResourceAdapter.toJson(writer, value_.resources)
    writer.endObject()
  }
}
