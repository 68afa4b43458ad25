/*
 * Reads and writes `CreateLiveRoomRequest` as JSON with Moshi. The String, List<String> and
 * nullable String delegate adapters are looked up once, when the adapter is built. `fromJson`
 * stores each matched field in a nullable local and then builds the request, so field order in the
 * input does not matter. `toJson` writes all four fields in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateLiveRoomRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateLiveRoomRequest>() {
  /**
   * The indices here match the `when` branches in `fromJson`: 0 `channelId`, 1 `title`, 2
   * `targets`, 3 `groupProfileArtiId`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "title", "targets",
      "groupProfileArtiId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "channelId")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "targets")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "groupProfileArtiId")

  /**
   * The capacity of 43 is the exact length of "GeneratedJsonAdapter(CreateLiveRoomRequest)": 21 +
   * 21 + 1.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateLiveRoomRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateLiveRoomRequest {
    var channelId: String? = null
    var title: String? = null
    var targets: List<String>? = null
    var groupProfileArtiId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, while an absent field is caught
        // after the loop.
        0 -> channelId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("channelId", "channelId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        2 -> targets = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targets", "targets", reader)
        // Both a JSON null and an absent key leave this null, and neither throws.
        3 -> groupProfileArtiId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name appears twice, the later value wins, because each branch just overwrites its
    // local.
    return CreateLiveRoomRequest(
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        targets = targets ?: throw Util.missingProperty("targets", "targets", reader),
        groupProfileArtiId = groupProfileArtiId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateLiveRoomRequest?) {
    // Null is rejected; callers who need to write null must wrap this adapter with `nullSafe()`.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("targets")
    listOfStringAdapter.toJson(writer, value_.targets)
    writer.name("groupProfileArtiId")
    // Whether a null value appears in the output depends on the writer's `serializeNulls` setting.
    nullableStringAdapter.toJson(writer, value_.groupProfileArtiId)
    writer.endObject()
  }
}
