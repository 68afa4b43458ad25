/*
 * Converts LocalAuthDataModel to and from a JSON object with keys "user" and "resource", passing
 * each nested value to the adapter Moshi supplies for User or Resource. fromJson fills two
 * nullable locals while scanning keys in any order, then builds the model only if both were seen.
 * toJson always writes user before resource.
 */
package com.mimeza.fromm.data.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class LocalAuthDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<LocalAuthDataModel>() {
  /**
   * The position of each name is what selectName returns: 0 for "user" and 1 for "resource". These
   * match the when branches in fromJson, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "resource")

  private val userAdapter: JsonAdapter<LocalAuthDataModel.User> =
      moshi.adapter(LocalAuthDataModel.User::class.java, emptySet(), "user")

  private val resourceAdapter: JsonAdapter<LocalAuthDataModel.Resource> =
      moshi.adapter(LocalAuthDataModel.Resource::class.java, emptySet(), "resource")

  public override fun toString(): String = "GeneratedJsonAdapter(LocalAuthDataModel)"

  public override fun fromJson(reader: JsonReader): LocalAuthDataModel {
    var user: LocalAuthDataModel.User? = null
    var resource: LocalAuthDataModel.Resource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value. A JSON null for a known key throws at once,
      // so it never reaches the missing-property check after the loop.
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        1 -> resource = resourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
            "resource", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so the whole object has been consumed before a missing
    // key is reported.
    return LocalAuthDataModel(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        resource = resource ?: throw Util.missingProperty("resource", "resource", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocalAuthDataModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("resource")
    resourceAdapter.toJson(writer, value_.resource)
    writer.endObject()
  }
}
