/*
 * Converts UpdatePushTokenRequest to and from JSON with four required string fields: token, from,
 * deviceId and vendor. One shared String adapter handles all four. fromJson scans the object's
 * names, skipping unknown ones and storing matches in nullable locals, then builds the request
 * only if all four were seen. toJson writes the names in fixed order and refuses a null value.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePushTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePushTokenRequest>() {
  /**
   * Each name's position is the selectName index used by fromJson's branches, so reordering this
   * list needs matching branch changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "from", "deviceId",
      "vendor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdatePushTokenRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePushTokenRequest {
    var token: String? = null
    var from: String? = null
    var deviceId: String? = null
    var vendor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected here with unexpectedNull, separate from an absent name, which
          // is reported after the loop.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        2 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        3 -> {
          vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor",
              reader)
        }
      }
    }
    reader.endObject()
    // Example: {"token":"t","from":"f","deviceId":"d"} reaches here with vendor still null and
    // throws missingProperty for vendor.
    return UpdatePushTokenRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePushTokenRequest?) {
    // Null values are refused; callers that need to write null wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("vendor")
    stringAdapter.toJson(writer, value_.vendor)
    writer.endObject()
  }
}
