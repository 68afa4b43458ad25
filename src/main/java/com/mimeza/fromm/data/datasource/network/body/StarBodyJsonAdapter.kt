/*
 * Converts StarBody to and from JSON with Moshi and treats all seven fields as optional. Each
 * nested type gets its own adapter from the supplied Moshi in the constructor, and both URL fields
 * share one string adapter. fromJson accepts keys in any order, stores each in a nullable local
 * and skips unknown keys. It builds the object after the closing brace, so an absent key and a key
 * set to JSON null both end as null. toJson passes all seven fields to their adapters in a fixed
 * order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException
import java.util.Date

class StarBodyJsonAdapter(

  moshi: Moshi,

  ) : JsonAdapter<StarBody>() {

  /**
   * Branch indexes in fromJson follow this order. promotionUrl, at index 6, has no adapter of its
   * own.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "bestFriend",
    "normalFriend",
    "star",
    "isFavorite",
    "favoriteAddedAt",
    "sharedUrl",
    "promotionUrl",
  )

  private val bestFriendAdapter: JsonAdapter<BestFriendDataModel?> = moshi.adapter(
    BestFriendDataModel::class.java,
    emptySet(),
    "bestFriend",
  )

  private val normalFriendAdapter: JsonAdapter<NormalFriendDataModel?> = moshi.adapter(
    NormalFriendDataModel::class.java,
    emptySet(),
    "normalFriend",
  )

  private val starAdapter: JsonAdapter<StarDataModel?> = moshi.adapter(
    StarDataModel::class.java,
    emptySet(),
    "star",
  )

  /**
   * The boxed Boolean type is requested so that JSON null reads as null instead of failing.
   */
  private val isFavoriteAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType,
    emptySet(),
    "isFavorite",
  )

  /**
   * How a Date is read and written depends entirely on what the supplied Moshi provides for Date;
   * this class adds nothing of its own.
   */
  private val favoriteAddedAtAdapter: JsonAdapter<Date?> = moshi.adapter(
    Date::class.java,
    emptySet(),
    "favoriteAddedAt",
  )

  private val sharedUrlAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "sharedUrl",
  )

  /**
   * The capacity of 30 is 21 characters of prefix, 8 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("StarBody").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): StarBody {
    reader.beginObject()
    var bestFriend: BestFriendDataModel? = null
    var normalFriend: NormalFriendDataModel? = null
    var star: StarDataModel? = null
    var isFavorite: Boolean? = null
    var favoriteAddedAt: Date? = null
    var sharedUrl: String? = null
    var promotionUrl: String? = null
    // There are no null checks, so a key given as JSON null and a missing key produce the same
    // null field. A repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bestFriend = bestFriendAdapter.fromJson(reader)
        1 -> normalFriend = normalFriendAdapter.fromJson(reader)
        2 -> star = starAdapter.fromJson(reader)
        3 -> isFavorite = isFavoriteAdapter.fromJson(reader)
        4 -> favoriteAddedAt = favoriteAddedAtAdapter.fromJson(reader)
        5 -> sharedUrl = sharedUrlAdapter.fromJson(reader)
        // promotionUrl reuses the sharedUrl adapter because both fields are nullable strings.
        6 -> promotionUrl = sharedUrlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // promotionUrl is always passed explicitly, so its constructor default never applies on this
    // path.
    return StarBody(
      bestFriend = bestFriend,
      normalFriend = normalFriend,
      star = star,
      isFavorite = isFavorite,
      favoriteAddedAt = favoriteAddedAt,
      sharedUrl = sharedUrl,
      promotionUrl = promotionUrl,
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: StarBody?) {
    // A null body is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bestFriend")
    // A null nested field goes to its adapter as null. With Moshi's nullable adapters, that writes
    // JSON null, or drops the name when the writer is not serializing nulls.
    bestFriendAdapter.toJson(writer, value_.bestFriend)
    writer.name("normalFriend")
    normalFriendAdapter.toJson(writer, value_.normalFriend)
    writer.name("star")
    starAdapter.toJson(writer, value_.star)
    writer.name("isFavorite")
    isFavoriteAdapter.toJson(writer, value_.isFavorite)
    writer.name("favoriteAddedAt")
    favoriteAddedAtAdapter.toJson(writer, value_.favoriteAddedAt)
    writer.name("sharedUrl")
    sharedUrlAdapter.toJson(writer, value_.sharedUrl)
    writer.name("promotionUrl")
    sharedUrlAdapter.toJson(writer, value_.promotionUrl)
    writer.endObject()
  }
}
