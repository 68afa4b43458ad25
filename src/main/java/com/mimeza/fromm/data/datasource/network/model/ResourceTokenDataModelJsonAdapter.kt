/*
 * Converts ResourceTokenDataModel to and from a JSON object whose four string members are all
 * required. fromJson collects each value into a local variable while scanning the object, then
 * builds the model after the object is closed. toJson writes the same four names in a fixed order
 * through one shared String adapter.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ResourceTokenDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResourceTokenDataModel>() {
  /**
   * selectName returns a matched name's position in this list, so the when branches 0 to 3 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signature", "policy", "publicKey",
      "domain")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signature")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ResourceTokenDataModel {
    var signature: String? = null
    var policy: String? = null
    var publicKey: String? = null
    var domain: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
            "signature", reader)
        1 -> policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy", "policy",
            reader)
        2 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "publicKey", reader)
        3 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain",
            "domain", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run before skipValue
          // discards the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null fails inside the loop, while an absent key only fails here, so the two cases
    // raise different errors.
    return ResourceTokenDataModel(
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
        domain = domain ?: throw Util.missingProperty("domain", "domain", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ResourceTokenDataModel?) {
    // Nulls are refused rather than written; wrapping the adapter with nullSafe() allows them.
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

  /**
   * Capacity 44 is exactly the built length: 21 prefix characters, 22 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ResourceTokenDataModel").append(')')
  }
}
