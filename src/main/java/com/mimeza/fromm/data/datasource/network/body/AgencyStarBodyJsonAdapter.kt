/*
 * Reads and writes AgencyStarBody as a JSON object whose only member, agencyStar, is passed to the
 * Moshi adapter for AgencyStarDataModel. Reading skips unknown members and requires agencyStar to
 * be present and non-null. Writing emits just that one member.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.AgencyStarDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgencyStarBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgencyStarBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agencyStar")

  /**
   * Looked up once at construction and reused for every read and write of the nested object.
   */
  private val agencyStarDataModelAdapter: JsonAdapter<AgencyStarDataModel> =
      moshi.adapter(AgencyStarDataModel::class.java, emptySet(), "agencyStar")

  public override fun toString(): String {
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("AgencyStarBody").append(')')
        }
  }

  public override fun fromJson(reader: JsonReader): AgencyStarBody {
    var agencyStar: AgencyStarDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails here with unexpectedNull, while an absent key is caught
        // after the loop by missingProperty. A repeated key keeps the last value.
        0 -> agencyStar = agencyStarDataModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agencyStar", "agencyStar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AgencyStarBody(
        agencyStar = agencyStar ?: throw Util.missingProperty("agencyStar", "agencyStar", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: AgencyStarBody?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agencyStar")
    agencyStarDataModelAdapter.toJson(writer, `value_`.agencyStar)
    writer.endObject()
  }
}
