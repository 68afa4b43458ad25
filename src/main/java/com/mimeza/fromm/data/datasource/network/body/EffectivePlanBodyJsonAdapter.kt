/*
 * Converts EffectivePlanBody to and from a JSON object with Moshi. fromJson matches each key
 * against the options table, reads the value with one of four delegate adapters chosen by field
 * type, and clears that field's bit in a mask. After the object ends, the mask decides between the
 * plain constructor and a cached reflective call to the defaults constructor. toJson writes all
 * eight fields back, in a fixed order and under the same key names.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated JsonAdapter for [EffectivePlanBody]. */
public class EffectivePlanBodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<EffectivePlanBody>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branch
   * numbers 0 to 7 in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payChannel", "appPayChannel",
      "price", "originalPrice", "renewalPrice", "goodsId", "optionId", "isActive")

  /**
   * One String adapter serves three keys: payChannel, goodsId and optionId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "payChannel")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "appPayChannel")

  /**
   * Double::class.javaObjectType requests boxed Double, so a JSON null comes back as null; this
   * one adapter reads price, originalPrice and renewalPrice.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * Boolean::class.java is the primitive boolean type, which matches the non-null isActive
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  @Volatile
  private var constructorRef: Constructor<EffectivePlanBody>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EffectivePlanBody").append(')') }

  override fun fromJson(reader: JsonReader): EffectivePlanBody {
    var payChannel: String? = null
    var appPayChannel: List<String>? = null
    var price: Double? = null
    var originalPrice: Double? = null
    var renewalPrice: Double? = null
    var goodsId: String? = null
    var optionId: String? = null
    var isActive: Boolean = false
    // Starts with every bit set. Each key that is read clears its own bit, from bit 0 for
    // payChannel to bit 7 for isActive, so a low bit that is still set marks a property missing
    // from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payChannel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          appPayChannel = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          originalPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          renewalPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          goodsId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          optionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // isActive is non-null, so a null from the adapter raises unexpectedNull instead of
          // falling back to a default.
          isActive = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isActive", "isActive", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffff00 only when all eight low bits were cleared, meaning every key appeared,
    // even if only as an explicit null. Example: JSON with only price and isActive leaves mask0 at
    // 0xffffff7b, so the reflective branch runs.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EffectivePlanBody(
        payChannel = payChannel,
        appPayChannel = appPayChannel,
        price = price,
        originalPrice = originalPrice,
        renewalPrice = renewalPrice,
        goodsId = goodsId,
        optionId = optionId,
        isActive = isActive
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          EffectivePlanBody::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In the mask, a set bit tells the defaults constructor to ignore the passed value (null or
      // false) and use the class's default for that parameter. The final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          payChannel,
          appPayChannel,
          price,
          originalPrice,
          renewalPrice,
          goodsId,
          optionId,
          isActive,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EffectivePlanBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included; whether a null field actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("payChannel")
    nullableStringAdapter.toJson(writer, value_.payChannel)
    writer.name("appPayChannel")
    nullableListOfStringAdapter.toJson(writer, value_.appPayChannel)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("originalPrice")
    nullableDoubleAdapter.toJson(writer, value_.originalPrice)
    writer.name("renewalPrice")
    nullableDoubleAdapter.toJson(writer, value_.renewalPrice)
    writer.name("goodsId")
    nullableStringAdapter.toJson(writer, value_.goodsId)
    writer.name("optionId")
    nullableStringAdapter.toJson(writer, value_.optionId)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }
}
