/*
 * Reads and writes CreateFeedMediaDataModel as JSON through Moshi, passing each value to a typed
 * adapter built once from the Moshi instance. fromJson gathers keys into nullable locals in
 * whatever order they appear and constructs the model after the object closes. toJson writes all
 * five keys in a fixed order. Only url and num are mandatory; thumbnailUrl, runningTime and
 * mediaType accept null or a missing key.
 */
package com.mimeza.fromm.data.datasource.network.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateFeedMediaDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateFeedMediaDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnailUrl",
      "runningTime", "mediaType", "num")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  /**
   * javaObjectType requests the boxed Long adapter, so a JSON null for runningTime gives null
   * rather than an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "runningTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter").append('(').append("CreateFeedMediaDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateFeedMediaDataModel {
    var url: String? = null
    var thumbnailUrl: String? = null
    var runningTime: Long? = null
    var mediaType: String? = null
    var num: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the matched name in options, or -1 for any other key.
      // That key is skipped along with its value, so unknown fields don't stop parsing.
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        1 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
        // A missing runningTime and an explicit null both end up as null, and the model can't tell
        // them apart.
        2 -> runningTime = nullableLongAdapter.fromJson(reader)
        3 -> mediaType = nullableStringAdapter.fromJson(reader)
        4 -> {
          num = intAdapter.fromJson(reader)
          if (num == null) {
            throw Util.unexpectedNull("num", "num", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"u","num":1} builds a model whose three optional fields are null, while
    // leaving out num throws missingProperty.
    return CreateFeedMediaDataModel(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        thumbnailUrl = thumbnailUrl,
        runningTime = runningTime,
        mediaType = mediaType,
        num = num ?: throw Util.missingProperty("num", "num", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateFeedMediaDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("runningTime")
    nullableLongAdapter.toJson(writer, value_.runningTime)
    writer.name("mediaType")
    nullableStringAdapter.toJson(writer, value_.mediaType)
    writer.name("num")
    intAdapter.toJson(writer, value_.num)
    writer.endObject()
  }
}
