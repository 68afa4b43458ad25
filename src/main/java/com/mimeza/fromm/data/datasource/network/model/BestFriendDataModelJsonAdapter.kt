/*
 * Reads and writes BestFriendDataModel as a JSON object with seven required keys. The nested star
 * object and the two dates go through adapters fetched from Moshi at construction. fromJson
 * gathers each key into a nullable local while scanning, skips unknown keys, and builds the model
 * after the closing brace, so every key must be present and non-null. toJson emits the keys in the
 * same order as options.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class BestFriendDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BestFriendDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("star", "startAt",
      "endAt", "dDay", "ticketMonth", "isAutoRenewal", "chatRoomId")

  private val starDataModelAdapter: JsonAdapter<StarDataModel> = moshi.adapter(StarDataModel::class.java,
      emptySet(), "star")

  /**
   * Core Moshi has no built-in java.util.Date adapter, so the Moshi passed in must provide one or
   * this lookup fails when the adapter is constructed. The same adapter serves both startAt and
   * endAt.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startAt")

  /**
   * Shared by dDay and ticketMonth, both read as primitive longs.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dDay")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAutoRenewal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chatRoomId")

  /**
   * Capacity 41 equals 21 characters of prefix, 19 for BestFriendDataModel and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(")
      .append("BestFriendDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): BestFriendDataModel {
    var star: StarDataModel? = null
    var startAt: Date? = null
    var endAt: Date? = null
    var dDay: Long? = null
    var ticketMonth: Long? = null
    var isAutoRenewal: Boolean? = null
    var chatRoomId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each index matches a position in options. Reordering or inserting a name there requires
      // renumbering these branches, or values will land in the wrong local.
      when (reader.selectName(options)) {
        0 -> star = starDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star",
            "star", reader)
        1 -> startAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
            "startAt", reader)
        2 -> endAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt",
            "endAt", reader)
        3 -> dDay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dDay",
            "dDay", reader)
        4 -> ticketMonth = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketMonth", "ticketMonth", reader)
        5 -> isAutoRenewal = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isAutoRenewal", "isAutoRenewal", reader)
        6 -> chatRoomId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chatRoomId", "chatRoomId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object lacking ticketMonth finishes the loop with ticketMonth still null and
    // fails here with missingProperty. By contrast, "ticketMonth":null would already have failed
    // inside the loop with unexpectedNull.
    return BestFriendDataModel(
        star = star ?: throw Util.missingProperty("star", "star", reader),
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader),
        dDay = dDay ?: throw Util.missingProperty("dDay", "dDay", reader),
        ticketMonth = ticketMonth ?: throw Util.missingProperty("ticketMonth", "ticketMonth",
            reader),
        isAutoRenewal = isAutoRenewal ?: throw Util.missingProperty("isAutoRenewal",
            "isAutoRenewal", reader),
        chatRoomId = chatRoomId ?: throw Util.missingProperty("chatRoomId", "chatRoomId",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: BestFriendDataModel?) {
    // A null value is rejected outright instead of being written as JSON null, so callers that
    // need null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("star")
    starDataModelAdapter.toJson(writer, value.star)
    writer.name("startAt")
    dateAdapter.toJson(writer, value.startAt)
    writer.name("endAt")
    dateAdapter.toJson(writer, value.endAt)
    writer.name("dDay")
    longAdapter.toJson(writer, value.dDay)
    writer.name("ticketMonth")
    longAdapter.toJson(writer, value.ticketMonth)
    writer.name("isAutoRenewal")
    booleanAdapter.toJson(writer, value.isAutoRenewal)
    writer.name("chatRoomId")
    stringAdapter.toJson(writer, value.chatRoomId)
    writer.endObject()
  }
}
