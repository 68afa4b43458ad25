/*
 * Converts ChatRoomsListItem to and from JSON with Moshi, using per-type adapters obtained from
 * the Moshi instance when the adapter is constructed. fromJson reads names in any order into local
 * nullable holders and skips unknown names. After the object ends, it checks that every required
 * value was present. A bitmask records which defaulted parameters were seen and chooses between
 * the plain constructor and Kotlin's synthetic defaults constructor, whose reflective handle is
 * cached in constructorRef. toJson writes the twelve properties in declaration order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ChatRoomsListItem].
 */
public class ChatRoomsListItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomsListItem>() {
  /**
   * The names that this adapter will read and write in JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("artistName", "createdAt", "id",
      "lastMessage", "picUrl", "status", "unreadCount", "updatedAt", "userId", "nick", "name",
      "pushEnabled")

  /**
   * One instance serves all seven non-null String properties in both directions, so a null it
   * returns is rejected separately for each field below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "artistName")

  /**
   * lastMessage has no default in the class, so when it is absent it simply stays null and no mask
   * bit is tracked for it.
   */
  private val nullableChatRoomsListLastMessageAdapter: JsonAdapter<ChatRoomsListLastMessage?> =
      moshi.adapter(ChatRoomsListLastMessage::class.java, emptySet(), "lastMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadCount")

  /**
   * Shared by nick and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nick")

  /**
   * Uses the boxed Boolean type so that a JSON null can be held as a null value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pushEnabled")

  /**
   * Filled lazily with the synthetic defaults constructor; Volatile makes a handle stored by one
   * thread visible to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChatRoomsListItem>? = null

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(ChatRoomsListItem): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChatRoomsListItem").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoomsListItem {
    var artistName: String? = null
    var createdAt: String? = null
    var id: String? = null
    var lastMessage: ChatRoomsListLastMessage? = null
    var picUrl: String? = null
    var status: String? = null
    var unreadCount: Int? = null
    var updatedAt: String? = null
    var userId: String? = null
    var nick: String? = null
    var name: String? = null
    var pushEnabled: Boolean? = null
    // All bits start set. Bits 9, 10 and 11 match the zero-based parameter positions of nick, name
    // and pushEnabled and are cleared when those names appear, so a bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options, so the name order there and these branches must
      // stay in step. An explicit JSON null for a required property throws here, while an absent
      // one is caught only after endObject.
      when (reader.selectName(options)) {
        0 -> artistName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artistName",
            "artistName", reader)
        1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> lastMessage = nullableChatRoomsListLastMessageAdapter.fromJson(reader)
        4 -> picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl", "picUrl",
            reader)
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        6 -> unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
            "unreadCount", reader)
        7 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        8 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        9 -> {
          nick = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null counts as
          // present.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          pushEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff1ff is -1 with bits 9 to 11 cleared, meaning all three defaulted names were seen.
    // Example: JSON without name clears only bits 9 and 11, giving 0xfffff5ff, so the reflective
    // path runs with bit 10 set and name takes its declared default.
    if (mask0 == 0xfffff1ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChatRoomsListItem(
          artistName = artistName ?: throw Util.missingProperty("artistName", "artistName", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          lastMessage = lastMessage,
          picUrl = picUrl ?: throw Util.missingProperty("picUrl", "picUrl", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount",
              reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          nick = nick,
          name = name,
          pushEnabled = pushEnabled,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChatRoomsListItem> = this.constructorRef
          ?: ChatRoomsListItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, ChatRoomsListLastMessage::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The looked-up parameter types mirror the twelve properties plus the Int mask and the
      // marker type, and these arguments follow that same order, ending with the mask and null for
      // the marker slot; required values still throw missingProperty if absent.
      return localConstructor.newInstance(
          artistName ?: throw Util.missingProperty("artistName", "artistName", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          lastMessage,
          picUrl ?: throw Util.missingProperty("picUrl", "picUrl", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          nick,
          name,
          pushEnabled,
          mask0,
          null,
      )
    }
  }

  /**
   * Writes every key in declaration order, sending nullable properties through the nullable
   * adapters; whether a name with a null value is actually emitted depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChatRoomsListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("artistName")
    stringAdapter.toJson(writer, value_.artistName)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lastMessage")
    nullableChatRoomsListLastMessageAdapter.toJson(writer, value_.lastMessage)
    writer.name("picUrl")
    stringAdapter.toJson(writer, value_.picUrl)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("pushEnabled")
    nullableBooleanAdapter.toJson(writer, value_.pushEnabled)
    writer.endObject()
  }
}
