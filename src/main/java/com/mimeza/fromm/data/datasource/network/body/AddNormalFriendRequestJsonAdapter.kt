/*
 * Converts AddNormalFriendRequest to and from a JSON object with the two string members starId and
 * nick, using Moshi's streaming reader and writer. Both members must be present and non-null when
 * reading, unknown members are skipped, and writing always emits both names in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNormalFriendRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNormalFriendRequest>() {
  /**
   * The order of these names matters: selectName returns 0 for starId and 1 for nick, which
   * matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("starId", "nick")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "starId")

  public override fun toString(): String {
    return buildString(44) {
        append("GeneratedJsonAdapter(").append("AddNormalFriendRequest").append(')')
        }
  }

  public override fun fromJson(reader: JsonReader): AddNormalFriendRequest {
    var starId: String? = null
    var nick: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either member fails at once with unexpectedNull. A member that never
      // appears fails after the loop with missingProperty. If a key is repeated, the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> starId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starId", "starId",
            reader)
        1 -> nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddNormalFriendRequest(
        starId = starId ?: throw Util.missingProperty("starId", "starId", reader),
        nick = nick ?: throw Util.missingProperty("nick", "nick", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: AddNormalFriendRequest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starId")
    stringAdapter.toJson(writer, `value_`.starId)
    writer.name("nick")
    stringAdapter.toJson(writer, `value_`.nick)
    writer.endObject()
  }
}
