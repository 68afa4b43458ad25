/*
 * Converts TranslationRequest to and from a JSON object with four required strings (originalText,
 * languageCode, messageId, type) and an optional nested additionalMessage. fromJson matches each
 * name against a fixed options table and stores values in nullable locals. It then builds the
 * request, and a bitmask records whether additionalMessage appeared so the class's own default can
 * apply when it did not. All four strings share one String adapter, while the nested object goes
 * to the Moshi adapter for AdditionalMessage. toJson writes all five names in fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TranslationRequest>() {
  /**
   * selectName returns a name's position in this list, so this order must match the indices 0 to 4
   * in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("originalText", "languageCode",
      "messageId", "type", "additionalMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "originalText")

  private val nullableAdditionalMessageAdapter: JsonAdapter<TranslationRequest.AdditionalMessage?> =
      moshi.adapter(TranslationRequest.AdditionalMessage::class.java, emptySet(),
      "additionalMessage")

  @Volatile
  private var constructorRef: Constructor<TranslationRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TranslationRequest").append(')') }

  override fun fromJson(reader: JsonReader): TranslationRequest {
    var originalText: String? = null
    var languageCode: String? = null
    var messageId: String? = null
    var type: String? = null
    var additionalMessage: TranslationRequest.AdditionalMessage? = null
    // All bits start set; bit 0x10 belongs to additionalMessage, the fifth parameter (index 4),
    // and stays set while that name is absent, telling the defaults constructor to use the
    // declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required string fails here with unexpectedNull, unlike an absent
          // name, which fails after the loop with missingProperty.
          originalText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalText",
              "originalText", reader)
        }
        1 -> {
          languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode",
              "languageCode", reader)
        }
        2 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        4 -> {
          // An explicit JSON null is accepted here and still clears the bit, so null replaces the
          // default rather than falling back to it.
          additionalMessage = nullableAdditionalMessageAdapter.fromJson(reader)
          // Clear the bit of additionalMessage, which has a default argument
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // Example: when additionalMessage was read, -1 with bit 0x10 cleared equals 0x10.inv(), so the
    // constructor is called directly; when it was absent, mask0 is still -1 and the reflective
    // path runs.
    if (mask0 == 0x10.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TranslationRequest(
        originalText = originalText ?: throw Util.missingProperty("originalText", "originalText",
            reader),
        languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode",
            reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        additionalMessage = additionalMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TranslationRequest> = this.constructorRef ?:
          TranslationRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          TranslationRequest.AdditionalMessage::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 fills the Int bitmask parameter, and the trailing null fills the
      // DEFAULT_CONSTRUCTOR_MARKER slot of the signature looked up above.
      return localConstructor.newInstance(
          originalText ?: throw Util.missingProperty("originalText", "originalText", reader),
          languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
          messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          additionalMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TranslationRequest?) {
    // Only non-null values are written; callers that need null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("originalText")
    stringAdapter.toJson(writer, value_.originalText)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("additionalMessage")
    // A null additionalMessage is handed to the nested adapter, and whether the name then appears
    // depends on the writer's serializeNulls setting.
    nullableAdditionalMessageAdapter.toJson(writer, value_.additionalMessage)
    writer.endObject()
  }
}
