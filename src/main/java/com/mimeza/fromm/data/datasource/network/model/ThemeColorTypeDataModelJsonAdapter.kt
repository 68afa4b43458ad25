/*
 * Converts ThemeColorTypeDataModel to and from a JSON object with snake_case keys through Moshi.
 * The options table maps each key to an index, and fromJson's when branches use that index. The
 * first three keys are decoded as nullable strings. The other sixteen are decoded through the
 * nullable ColorModeDataModel adapter, which is obtained from the same Moshi instance at
 * construction and reused for every call. toJson writes the same nineteen keys in the same order,
 * so a key added in one place has to be added in the other place too.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThemeColorTypeDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeColorTypeDataModel>() {
  /**
   * The position of each name is the index that selectName returns, and index i must match branch
   * i in fromJson. Inserting or reordering a name here therefore shifts every later branch. For
   * example, "time_text" is at position 9 and feeds timeText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("splash_background",
      "profile_background", "profile_text", "message_background", "message_text",
      "chat_room_background", "received_message_background", "received_message_text",
      "star_nick_text", "time_text", "divider_background", "divider_text",
      "mentioned_message_text", "mentioned_message_background", "mentioned_message_more_text",
      "translate_icon", "translate_background", "translate_tool_text",
      "arti_mention_message_title_to_me")

  /**
   * A single adapter instance serves all three string fields. The trailing name only labels the
   * lookup for Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "splashBackground")

  /**
   * All sixteen nested color objects share this one adapter instance.
   */
  private val nullableColorModeDataModelAdapter: JsonAdapter<ColorModeDataModel?> =
      moshi.adapter(ColorModeDataModel::class.java, emptySet(), "messageBackground")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ThemeColorTypeDataModel").append(')') }

  /**
   * Every field starts as null and stays null when its key is absent, so a missing key and an
   * explicit JSON null give the same result. A repeated key keeps its last value. For example,
   * {"time_text": {...}, "extra": 1} sets timeText, skips "extra", and leaves the other eighteen
   * fields null.
   */
  override fun fromJson(reader: JsonReader): ThemeColorTypeDataModel {
    reader.beginObject()
    var splashBackground: String? = null
    var profileBackground: String? = null
    var profileText: String? = null
    var messageBackground: ColorModeDataModel? = null
    var messageText: ColorModeDataModel? = null
    var chatRoomBackground: ColorModeDataModel? = null
    var receivedMessageBackground: ColorModeDataModel? = null
    var receivedMessageText: ColorModeDataModel? = null
    var starNickText: ColorModeDataModel? = null
    var timeText: ColorModeDataModel? = null
    var dividerBackground: ColorModeDataModel? = null
    var dividerText: ColorModeDataModel? = null
    var mentionedMessageText: ColorModeDataModel? = null
    var mentionedMessageBackground: ColorModeDataModel? = null
    var mentionedMessageMoreText: ColorModeDataModel? = null
    var translateIcon: ColorModeDataModel? = null
    var translateBackground: ColorModeDataModel? = null
    var translateToolText: ColorModeDataModel? = null
    var artiMentionMessageToMeTitle: ColorModeDataModel? = null
    // The loop reads keys in whatever order the JSON lists them, so key order in the input does
    // not matter.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> splashBackground = nullableStringAdapter.fromJson(reader)
        1 -> profileBackground = nullableStringAdapter.fromJson(reader)
        2 -> profileText = nullableStringAdapter.fromJson(reader)
        3 -> messageBackground = nullableColorModeDataModelAdapter.fromJson(reader)
        4 -> messageText = nullableColorModeDataModelAdapter.fromJson(reader)
        5 -> chatRoomBackground = nullableColorModeDataModelAdapter.fromJson(reader)
        6 -> receivedMessageBackground = nullableColorModeDataModelAdapter.fromJson(reader)
        7 -> receivedMessageText = nullableColorModeDataModelAdapter.fromJson(reader)
        8 -> starNickText = nullableColorModeDataModelAdapter.fromJson(reader)
        9 -> timeText = nullableColorModeDataModelAdapter.fromJson(reader)
        10 -> dividerBackground = nullableColorModeDataModelAdapter.fromJson(reader)
        11 -> dividerText = nullableColorModeDataModelAdapter.fromJson(reader)
        12 -> mentionedMessageText = nullableColorModeDataModelAdapter.fromJson(reader)
        13 -> mentionedMessageBackground = nullableColorModeDataModelAdapter.fromJson(reader)
        14 -> mentionedMessageMoreText = nullableColorModeDataModelAdapter.fromJson(reader)
        15 -> translateIcon = nullableColorModeDataModelAdapter.fromJson(reader)
        16 -> translateBackground = nullableColorModeDataModelAdapter.fromJson(reader)
        17 -> translateToolText = nullableColorModeDataModelAdapter.fromJson(reader)
        18 -> artiMentionMessageToMeTitle = nullableColorModeDataModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The -1 result leaves the name unconsumed, so skipName runs first. skipValue then drops
          // the whole value, including any nested object or array, and the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    // This leaves the reader positioned after the object, ready for a caller that is reading an
    // enclosing array or object.
    reader.endObject()
    // Every property is nullable here, so no required-field check runs, and an empty object {}
    // decodes to an instance with all nulls.
    return ThemeColorTypeDataModel(
        splashBackground = splashBackground,
        profileBackground = profileBackground,
        profileText = profileText,
        messageBackground = messageBackground,
        messageText = messageText,
        chatRoomBackground = chatRoomBackground,
        receivedMessageBackground = receivedMessageBackground,
        receivedMessageText = receivedMessageText,
        starNickText = starNickText,
        timeText = timeText,
        dividerBackground = dividerBackground,
        dividerText = dividerText,
        mentionedMessageText = mentionedMessageText,
        mentionedMessageBackground = mentionedMessageBackground,
        mentionedMessageMoreText = mentionedMessageMoreText,
        translateIcon = translateIcon,
        translateBackground = translateBackground,
        translateToolText = translateToolText,
        artiMentionMessageToMeTitle = artiMentionMessageToMeTitle,
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null. Callers that need nulls must
   * use the nullSafe wrapper that the exception message names.
   */
  override fun toJson(writer: JsonWriter, value: ThemeColorTypeDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the nullable adapters as-is. Whether the key then appears with
    // null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("splash_background")
    nullableStringAdapter.toJson(writer, value.splashBackground)
    writer.name("profile_background")
    nullableStringAdapter.toJson(writer, value.profileBackground)
    writer.name("profile_text")
    nullableStringAdapter.toJson(writer, value.profileText)
    writer.name("message_background")
    nullableColorModeDataModelAdapter.toJson(writer, value.messageBackground)
    writer.name("message_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.messageText)
    writer.name("chat_room_background")
    nullableColorModeDataModelAdapter.toJson(writer, value.chatRoomBackground)
    writer.name("received_message_background")
    nullableColorModeDataModelAdapter.toJson(writer, value.receivedMessageBackground)
    writer.name("received_message_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.receivedMessageText)
    writer.name("star_nick_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.starNickText)
    writer.name("time_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.timeText)
    writer.name("divider_background")
    nullableColorModeDataModelAdapter.toJson(writer, value.dividerBackground)
    writer.name("divider_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.dividerText)
    writer.name("mentioned_message_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.mentionedMessageText)
    writer.name("mentioned_message_background")
    nullableColorModeDataModelAdapter.toJson(writer, value.mentionedMessageBackground)
    writer.name("mentioned_message_more_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.mentionedMessageMoreText)
    writer.name("translate_icon")
    nullableColorModeDataModelAdapter.toJson(writer, value.translateIcon)
    writer.name("translate_background")
    nullableColorModeDataModelAdapter.toJson(writer, value.translateBackground)
    writer.name("translate_tool_text")
    nullableColorModeDataModelAdapter.toJson(writer, value.translateToolText)
    // The key and the property artiMentionMessageToMeTitle order their words differently, so
    // renaming either one must keep this pairing and branch 18 in fromJson in step.
    writer.name("arti_mention_message_title_to_me")
    nullableColorModeDataModelAdapter.toJson(writer, value.artiMentionMessageToMeTitle)
    writer.endObject()
  }
}
