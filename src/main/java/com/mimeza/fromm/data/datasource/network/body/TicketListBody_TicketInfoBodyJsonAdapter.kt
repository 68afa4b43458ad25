/*
 * Converts ticket-info JSON objects to and from TicketListBody.TicketInfoBody with Moshi. fromJson
 * matches each key against one fixed options table and reads its value through a per-type delegate
 * adapter. It records which of the 15 keys arrived in a bitmask. When every key arrived it calls
 * the constructor directly; otherwise it passes the mask to the synthetic defaults constructor,
 * which is looked up by reflection and cached, so absent keys take their declared defaults. toJson
 * writes all 15 keys in the same order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class TicketListBody_TicketInfoBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketListBody.TicketInfoBody>() {
  /**
   * A name's position in this list is the index selectName returns, the when branch in fromJson
   * that handles it, and the mask bit that branch clears, so reordering names means changing all
   * three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "picUrl",
      "startTime", "expireTime", "autoRenew", "payMethod", "artistName", "duration", "status",
      "renewTime", "goodsId", "optionId", "dDay", "starId")

  /**
   * Each value type has one delegate shared across fields: longAdapter reads id, goodsId and
   * optionId, stringAdapter reads the six non-null strings, and intAdapter reads duration and
   * dDay.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Used only for startTime, expireTime and renewTime, the three fields that accept a JSON null
   * without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "autoRenew")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "duration")

  /**
   * Holds the reflective constructor once the first object lacking a key has been read; it is
   * volatile so a value stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<TicketListBody.TicketInfoBody>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TicketListBody.TicketInfoBody").append(')')
    }

  override fun fromJson(reader: JsonReader): TicketListBody.TicketInfoBody {
    // These starting values are placeholders: a field whose key never appears keeps its mask bit
    // set, so the defaults constructor ignores whatever is passed for it.
    var id: Long? = 0L
    var name: String? = null
    var picUrl: String? = null
    var startTime: String? = null
    var expireTime: String? = null
    var autoRenew: Boolean? = false
    var payMethod: String? = null
    var artistName: String? = null
    var duration: Int? = 0
    var status: String? = null
    var renewTime: String? = null
    var goodsId: Long? = 0L
    var optionId: Long? = 0L
    var dDay: Int? = 0
    var starId: String? = null
    // All bits start set and reading key i clears bit i, so after the loop any set bit among the
    // low 15 marks a missing key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws instead of being stored; only an absent key falls back to the
          // default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl", "picUrl",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null is stored as is and still clears the bit, so the constructor receives
          // null rather than the declared default.
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          expireTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          autoRenew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoRenew",
              "autoRenew", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          payMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethod",
              "payMethod", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          artistName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artistName",
              "artistName", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          renewTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          goodsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsId", "goodsId",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          optionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
              "optionId", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          dDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dDay", "dDay", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          starId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starId", "starId",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: if all 15 keys arrive, bits 0 to 14 are cleared and mask0 equals 0xffff8000, and
    // every non-null field then holds a read value, so the !! checks pass; if only starId is
    // missing, bit 14 stays set, mask0 is 0xffffc000 and the reflective path runs.
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TicketListBody.TicketInfoBody(
        id = id!!,
        name = name!!,
        picUrl = picUrl!!,
        startTime = startTime,
        expireTime = expireTime,
        autoRenew = autoRenew!!,
        payMethod = payMethod!!,
        artistName = artistName!!,
        duration = duration!!,
        status = status!!,
        renewTime = renewTime,
        goodsId = goodsId!!,
        optionId = optionId!!,
        dDay = dDay!!,
        starId = starId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<TicketListBody.TicketInfoBody> = this.constructorRef ?:
          TicketListBody.TicketInfoBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the 15 fields, then mask0 telling it which parameters use
      // their defaults, then a null marker argument; the getDeclaredConstructor parameter list
      // above must match these types in this exact order.
      return localConstructor.newInstance(
        id,
        name,
        picUrl,
        startTime,
        expireTime,
        autoRenew,
        payMethod,
        artistName,
        duration,
        status,
        renewTime,
        goodsId,
        optionId,
        dDay,
        starId,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TicketListBody.TicketInfoBody?) {
    // Null input is rejected rather than written; callers that may pass null need the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order whatever the values, and nullable strings go through
    // nullableStringAdapter so that their nulls are accepted.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("picUrl")
    stringAdapter.toJson(writer, value_.picUrl)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("expireTime")
    nullableStringAdapter.toJson(writer, value_.expireTime)
    writer.name("autoRenew")
    booleanAdapter.toJson(writer, value_.autoRenew)
    writer.name("payMethod")
    stringAdapter.toJson(writer, value_.payMethod)
    writer.name("artistName")
    stringAdapter.toJson(writer, value_.artistName)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("renewTime")
    nullableStringAdapter.toJson(writer, value_.renewTime)
    writer.name("goodsId")
    longAdapter.toJson(writer, value_.goodsId)
    writer.name("optionId")
    longAdapter.toJson(writer, value_.optionId)
    writer.name("dDay")
    intAdapter.toJson(writer, value_.dDay)
    writer.name("starId")
    stringAdapter.toJson(writer, value_.starId)
    writer.endObject()
  }
}
