/*
 * Converts CheckAutoRenewalBody to and from a JSON object with two Boolean keys, using one Boolean
 * adapter for both. fromJson collects each flag into a nullable local while scanning names in any
 * order, and builds the body only after the object ends. toJson always writes frommPayAvailable
 * first, then autoRenewalAvailable.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckAutoRenewalBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckAutoRenewalBody>() {
  /**
   * The order here matters: selectName returns 0 for frommPayAvailable and 1 for
   * autoRenewalAvailable, and the when in fromJson relies on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frommPayAvailable",
      "autoRenewalAvailable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "frommPayAvailable")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckAutoRenewalBody").append(")") }

  public override fun fromJson(reader: JsonReader): CheckAutoRenewalBody {
    var frommPayAvailable: Boolean? = null
    var autoRenewalAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null local means the key has not been seen yet, so a JSON null throws here rather than
        // being stored and later reported as a missing key.
        0 -> frommPayAvailable = this.booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("frommPayAvailable", "frommPayAvailable", reader)

        1 -> autoRenewalAvailable = this.booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("autoRenewalAvailable", "autoRenewalAvailable", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckAutoRenewalBody(
        frommPayAvailable = frommPayAvailable ?: throw
            Util.missingProperty("frommPayAvailable", "frommPayAvailable", reader),
        autoRenewalAvailable = autoRenewalAvailable ?: throw
            Util.missingProperty("autoRenewalAvailable", "autoRenewalAvailable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckAutoRenewalBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frommPayAvailable")
    this.booleanAdapter.toJson(writer, value_.frommPayAvailable)
    writer.name("autoRenewalAvailable")
    this.booleanAdapter.toJson(writer, value_.autoRenewalAvailable)
    writer.endObject()
  }
}
