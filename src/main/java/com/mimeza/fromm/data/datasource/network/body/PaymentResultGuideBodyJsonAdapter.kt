/*
 * Reads and writes PaymentResultGuideBody, whose five properties all have defaults, so any key may
 * be missing from the JSON. fromJson records in a bit mask which keys it read. When all five
 * arrive it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor,
 * which is found once by reflection and cached in constructorRef; that constructor fills every
 * property whose bit is still set with its declared default. toJson always names all five keys in
 * declaration order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EqualsOrHashCode")
class PaymentResultGuideBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResultGuideBody>() {
    /**
     * Volatile so a cached constructor is visible across threads; two threads racing on the first
     * lookup only repeat the reflective search and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentResultGuideBody>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("needGuide", "goodsId",
            "optionId", "description", "contractPlanId")
  
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "needGuide")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "goodsId")


  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentResultGuideBody").append(')') }
  
  override fun fromJson(reader: JsonReader): PaymentResultGuideBody {
    var _reader: JsonReader = reader
    // Starts at false like the declared default. It is passed as-is to the defaults constructor,
    // where bit 1 left set makes the default apply when needGuide was absent.
    var needGuide: Boolean? = false
    _reader.beginObject()
    var goodsId: String? = null
    var optionId: String? = null
    var description: String? = null
    var contractPlanId: String? = null
    // Each bit cleared marks a property that was present in the JSON
    var _mask0 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
              needGuide = booleanAdapter.fromJson(_reader)
                  ?: throw Util.unexpectedNull("needGuide", "needGuide", _reader)
              _mask0 = _mask0 and 1.inv()
            }
        1 -> {
              // An explicit JSON null is accepted here and still counts as present, clearing bit
              // 2.
              goodsId = nullableStringAdapter.fromJson(_reader)
              _mask0 = _mask0 and 2.inv()
          }
        2 -> {
              optionId = nullableStringAdapter.fromJson(_reader)
              _mask0 = _mask0 and 4.inv()
          }
        3 -> {
              description = nullableStringAdapter.fromJson(_reader)
              _mask0 = _mask0 and 8.inv()
          }
        4 -> {
              contractPlanId = nullableStringAdapter.fromJson(_reader)
              _mask0 = _mask0 and 0x10.inv()
          }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // All properties present: use the primary constructor
    if (_mask0 == -32) {
      return PaymentResultGuideBody(
            needGuide as Boolean,
            goodsId,
            optionId,
            description,
            contractPlanId
          )
    }
    // Otherwise use the synthetic defaults constructor, looked up once and cached
    val _constructor = this.constructorRef
        ?: PaymentResultGuideBody::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return _constructor.newInstance(
          needGuide,
          goodsId,
          optionId,
          description,
          contractPlanId,
          _mask0,
          null
        )
  }
  
  override fun toJson(writer: JsonWriter, value_: PaymentResultGuideBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needGuide")
    // The string values below may be null; whether a null value is written with its name depends
    // on the writer's serializeNulls setting.
    booleanAdapter.toJson(writer, value_.needGuide)
    writer.name("goodsId")
    nullableStringAdapter.toJson(writer, value_.goodsId)
    writer.name("optionId")
    nullableStringAdapter.toJson(writer, value_.optionId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("contractPlanId")
    nullableStringAdapter.toJson(writer, value_.contractPlanId)
    writer.endObject()
  }
}
