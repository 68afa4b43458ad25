/*
 * Converts RoomMessageModel to and from JSON objects, handing each value to a per-type adapter
 * fetched once from the Moshi instance at construction. fromJson walks the object and stores each
 * known key's value in a nullable local. After endObject it builds the model from those locals.
 * Only messageId is required: an explicit null or an absent key raises an error, while every other
 * field may stay null. toJson writes the sixteen keys in the same fixed order as the options list.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RoomMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMessageModel>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson; for example "messageId" is index 7. Adding or reordering a name means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("artiId", "code", "content",
      "createdAt", "emoticon", "hasNick", "mentionedMessage", "messageId", "roomId", "runningTime",
      "thumbnail", "type", "updatedAt", "userId", "userType", "fanNick")

  /**
   * One adapter serves all eleven nullable String fields; the "artiId" argument only names the
   * property for Moshi's lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "artiId")

  private val nullableRoomMessageEmoticonModelAdapter:
      JsonAdapter<RoomMessageEmoticonModel?> = moshi.adapter(RoomMessageEmoticonModel::class.java,
      emptySet(), "emoticon")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which returns null for a JSON null instead
   * of failing, so hasNick can stay null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNick")

  private val nullableRoomMentionedMessageModelAdapter:
      JsonAdapter<RoomMentionedMessageModel?> = moshi.adapter(RoomMentionedMessageModel::class.java,
      emptySet(), "mentionedMessage")

  /**
   * messageId is the only non-null property, but a JSON null still comes back as null here, so
   * fromJson checks the result itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  /**
   * The boxed Int adapter lets a JSON null leave runningTime null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "runningTime")

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(RoomMessageModel)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RoomMessageModel").append(')') }

  /**
   * Each branch only assigns, so a repeated key keeps its last value. An optional key that is
   * absent and one that is explicitly null both end up as null.
   */
  override fun fromJson(reader: JsonReader): RoomMessageModel {
    var artiId: String? = null
    var code: String? = null
    var content: String? = null
    var createdAt: String? = null
    var emoticon: RoomMessageEmoticonModel? = null
    var hasNick: Boolean? = null
    var mentionedMessage: RoomMentionedMessageModel? = null
    var messageId: String? = null
    var roomId: String? = null
    var runningTime: Int? = null
    var thumbnail: String? = null
    var type: String? = null
    var updatedAt: String? = null
    var userId: String? = null
    var userType: String? = null
    var fanNick: String? = null
    // beginObject throws if the next token is not an object start, so arrays or scalars are
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 to 15 for a known key, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> artiId = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> content = nullableStringAdapter.fromJson(reader)
        3 -> createdAt = nullableStringAdapter.fromJson(reader)
        4 -> emoticon = nullableRoomMessageEmoticonModelAdapter.fromJson(reader)
        5 -> hasNick = nullableBooleanAdapter.fromJson(reader)
        6 -> mentionedMessage = nullableRoomMentionedMessageModelAdapter.fromJson(reader)
        // An explicit JSON null for messageId fails here with unexpectedNull, before the object is
        // finished.
        7 -> messageId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("messageId", "messageId", reader)
        8 -> roomId = nullableStringAdapter.fromJson(reader)
        9 -> runningTime = nullableIntAdapter.fromJson(reader)
        10 -> thumbnail = nullableStringAdapter.fromJson(reader)
        11 -> type = nullableStringAdapter.fromJson(reader)
        12 -> updatedAt = nullableStringAdapter.fromJson(reader)
        13 -> userId = nullableStringAdapter.fromJson(reader)
        14 -> userType = nullableStringAdapter.fromJson(reader)
        15 -> fanNick = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so the loop lands on the
          // next name.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; it runs only once hasNext reports no more names.
    reader.endObject()
    // If messageId is still null here, the key never appeared, because an explicit null already
    // threw. missingProperty therefore reports it as absent.
    return RoomMessageModel(
        artiId = artiId,
        code = code,
        content = content,
        createdAt = createdAt,
        emoticon = emoticon,
        hasNick = hasNick,
        mentionedMessage = mentionedMessage,
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        roomId = roomId,
        runningTime = runningTime,
        thumbnail = thumbnail,
        type = type,
        updatedAt = updatedAt,
        userId = userId,
        userType = userType,
        fanNick = fanNick,
    )
  }

  /**
   * A null value is refused; callers that need null output must use nullSafe(), as the message
   * says.
   */
  override fun toJson(writer: JsonWriter, value_: RoomMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nested emoticon and mentionedMessage objects are written by their own adapters between
    // the plain fields.
    writer.beginObject()
    writer.name("artiId")
    nullableStringAdapter.toJson(writer, value_.artiId)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("emoticon")
    nullableRoomMessageEmoticonModelAdapter.toJson(writer, value_.emoticon)
    writer.name("hasNick")
    nullableBooleanAdapter.toJson(writer, value_.hasNick)
    writer.name("mentionedMessage")
    nullableRoomMentionedMessageModelAdapter.toJson(writer, value_.mentionedMessage)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("roomId")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("runningTime")
    nullableIntAdapter.toJson(writer, value_.runningTime)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("userType")
    nullableStringAdapter.toJson(writer, value_.userType)
    writer.name("fanNick")
    nullableStringAdapter.toJson(writer, value_.fanNick)
    writer.endObject()
  }
}
