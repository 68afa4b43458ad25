/*
 * Converts AddNormalFriendBody to and from a JSON object with the keys friend and sharedUrl. The
 * nested friend object goes to the Moshi adapter for NormalFriendDataModel, and the URL goes to
 * the string adapter. Keys may arrive in any order, and unknown keys are skipped. Both fields are
 * required, and null is refused both when reading and when writing.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddNormalFriendBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddNormalFriendBody>() {
  /**
   * Index order matters: 0 selects friend and 1 selects sharedUrl in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("friend", "sharedUrl")

  /**
   * Resolved once from the Moshi instance, so any custom adapter registered for the friend model
   * applies here.
   */
  private val normalFriendDataModelAdapter: JsonAdapter<NormalFriendDataModel> =
      moshi.adapter(NormalFriendDataModel::class.java, emptySet(), "friend")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sharedUrl")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AddNormalFriendBody").append(')') }

  override fun fromJson(reader: JsonReader): AddNormalFriendBody {
    var friend: NormalFriendDataModel? = null
    var sharedUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"sharedUrl":"u","x":1,"friend":{...}} matches 1, then -1, then 0.
      when (reader.selectName(options)) {
        0 -> {
            friend = normalFriendDataModelAdapter.fromJson(reader)
            // An explicit JSON null is rejected at once, naming the property and the reader's
            // path.
            if (friend == null) {
              throw Util.unexpectedNull("friend", "friend", reader)
            }
        }
        1 -> {
            sharedUrl = stringAdapter.fromJson(reader)
            if (sharedUrl == null) {
              throw Util.unexpectedNull("sharedUrl", "sharedUrl", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, after the loop; friend is checked before sharedUrl.
    return AddNormalFriendBody(
        friend = friend ?: throw Util.missingProperty("friend", "friend", reader),
        sharedUrl = sharedUrl ?: throw Util.missingProperty("sharedUrl", "sharedUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddNormalFriendBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes friend first, then sharedUrl, whatever order the keys had when read.
    writer.beginObject()
    writer.name("friend")
    normalFriendDataModelAdapter.toJson(writer, value_.friend)
    writer.name("sharedUrl")
    stringAdapter.toJson(writer, value_.sharedUrl)
    writer.endObject()
  }
}
