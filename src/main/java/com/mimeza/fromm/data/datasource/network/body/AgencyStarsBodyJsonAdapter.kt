/*
 * Reads and writes AgencyStarsBody as a JSON object with one array member, agencyStars, whose
 * elements go through a Moshi list adapter for AgencyStarDataModel. Unknown members are skipped on
 * read. agencyStars must appear and must not be null, though an empty array is accepted and yields
 * an empty list.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.AgencyStarDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AgencyStarsBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgencyStarsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agencyStars")

  /**
   * Built from the parameterized type List<AgencyStarDataModel>, so Moshi supplies an adapter that
   * decodes each element as AgencyStarDataModel rather than one for the raw List class.
   */
  private val listOfAgencyStarDataModelAdapter:
      JsonAdapter<List<AgencyStarDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AgencyStarDataModel::class.java),
      emptySet(), "agencyStars")

  public override fun toString(): String {
    return buildString(37) {
        append("GeneratedJsonAdapter(").append("AgencyStarsBody").append(')')
        }
  }

  public override fun fromJson(reader: JsonReader): AgencyStarsBody {
    var agencyStars: List<AgencyStarDataModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agencyStars = listOfAgencyStarDataModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agencyStars", "agencyStars", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AgencyStarsBody(
        agencyStars = agencyStars ?: throw Util.missingProperty("agencyStars", "agencyStars",
            reader)
    )
  }

  /**
   * A null body throws instead of writing JSON null. Callers that need to write null must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value_`: AgencyStarsBody?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agencyStars")
    listOfAgencyStarDataModelAdapter.toJson(writer, `value_`.agencyStars)
    writer.endObject()
  }
}
