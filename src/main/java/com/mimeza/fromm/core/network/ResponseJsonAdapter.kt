/*
 * Reads and writes Response JSON through Moshi, with one delegate adapter per field. fromJson
 * records in a bit mask which defaulted fields arrived, then calls the primary constructor
 * directly or, if one was missing, the reflective default-arguments constructor, cached after
 * first lookup.
 */
package com.mimeza.fromm.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<Response<T>>() {
  init {
    // types[0] becomes the adapter for "data", so exactly one type argument is required.
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  /**
   * selectName returns the index into this list, matching the when branches 0 to 3, or -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "message",
      "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<Response<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Response)"

  override fun fromJson(reader: JsonReader): Response<T> {
    var success: Boolean? = null
    var code: Long = 0L
    var message: String? = null
    var data: T? = null
    // Bits stay set for parameters that were absent and must take their defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
            reader)
        1 -> {
          code = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // Bit 1 stands for "code"; clearing it makes the constructor take the parsed value
          // instead of its default 0L.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        // A JSON null is accepted here, and an absent "data" also leaves data null.
        3 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both "code" and "message" were present: no defaults are needed.
    if (mask0 == -7) {
      // -1 with bits 1 and 2 cleared is ...11111001, which is -7. The cast on message holds
      // because bit 2 is cleared only after a non-null assignment.
      return Response<T>(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          code = code,
          message = message as String,
          data = data
      )
    }
    // The synthetic constructor takes the four fields, the mask and a marker. A set bit makes it
    // use the declared default, so a missing "message" yields "".
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Response<T>> = this.constructorRef
        ?: (Response::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, Any::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Response<T>>)
            .also { this.constructorRef = it }
    // "success" has no default, so if it is absent this throws instead of reaching the
    // constructor.
    return localConstructor.newInstance(
        success ?: throw Util.missingProperty("success", "success", reader),
        code,
        message,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Response<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four fields are written in declaration order, including values that equal their
    // defaults.
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("code")
    longAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
