/*
 * Reads and writes LocalAuthDataModel.Resource as a JSON object with four string fields:
 * signature, policy, publicKey and domain. One string adapter from Moshi handles every field in
 * both directions. fromJson accepts keys in any order and skips unrecognised ones, but throws if
 * any of the four is null or absent, so a partial Resource is never built. toJson writes the four
 * keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.model

import com.mimeza.fromm.data.datasource.model.LocalAuthDataModel.Resource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class LocalAuthDataModel_ResourceJsonAdapter(moshi: Moshi) : JsonAdapter<Resource>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers used in fromJson, so adding or reordering
   * a name means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signature", "policy", "publicKey", "domain")

  /**
   * The "signature" argument only labels the request; this one adapter is reused for all four
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "signature")

  public override fun toString(): String = "GeneratedJsonAdapter(LocalAuthDataModel.Resource)"

  public override fun fromJson(reader: JsonReader): Resource {
    var signature: String? = null
    var policy: String? = null
    var publicKey: String? = null
    var domain: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys fall to -1 and are skipped along with their values, so extra fields in stored
      // JSON do not break reading.
      when (reader.selectName(options)) {
        0 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)
        1 -> policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy",
            "policy", reader)
        2 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "publicKey", reader)
        3 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the input {"signature":"a","policy":"b","publicKey":"c"} reaches this point with
    // domain still null, so construction stops with a missing-property error naming domain.
    return Resource(
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
        domain = domain ?: throw Util.missingProperty("domain", "domain", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Resource?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("policy")
    stringAdapter.toJson(writer, value_.policy)
    writer.name("publicKey")
    stringAdapter.toJson(writer, value_.publicKey)
    writer.name("domain")
    stringAdapter.toJson(writer, value_.domain)
    writer.endObject()
  }
}
