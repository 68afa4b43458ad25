/*
 * Reads and writes AliAppPayBody as a JSON object with the string members orderStr and orderId.
 * orderStr is required. orderId may be missing, and in that case reading goes through a reflective
 * constructor so the Kotlin default value applies. Writing always emits both members.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AliAppPayBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AliAppPayBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderStr", "orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderStr")

  @Volatile
  private var constructorRef: Constructor<AliAppPayBody>? = null

  public override fun toString(): String {
    return buildString(35) {
        append("GeneratedJsonAdapter(").append("AliAppPayBody").append(')')
        }
  }

  public override fun fromJson(reader: JsonReader): AliAppPayBody {
    var orderStr: String? = null
    var orderId: String? = null
    // Bit mask of the parameters that still need their default. It starts with every bit set, and
    // bit 1, for orderId, is cleared once orderId has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStr",
            "orderStr", reader)
        1 -> { orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with orderId present, the mask is 0xfffffffd and the plain constructor runs. With
    // only orderStr present, the mask stays -1, so the defaults constructor receives a null
    // orderId with bit 1 set and uses the empty-string default.
    if (mask0 == 0xfffffffd.toInt()) {
      return AliAppPayBody(
            orderStr = orderStr ?: throw Util.missingProperty("orderStr", "orderStr",
            reader),
            orderId = orderId!!
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic defaults constructor
      val localConstructor: Constructor<AliAppPayBody> = this.constructorRef ?:
          AliAppPayBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          orderStr ?: throw Util.missingProperty("orderStr", "orderStr", reader),
          orderId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: AliAppPayBody?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderStr")
    stringAdapter.toJson(writer, `value_`.orderStr)
    writer.name("orderId")
    stringAdapter.toJson(writer, `value_`.orderId)
    writer.endObject()
  }
}
