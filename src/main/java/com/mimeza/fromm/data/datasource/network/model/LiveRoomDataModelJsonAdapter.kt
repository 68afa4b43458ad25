/*
 * Converts LiveRoomDataModel to and from JSON with Moshi, holding one adapter per distinct field
 * type that the constructor looks up once. fromJson collects each key into a nullable local and
 * builds the model after endObject, so required fields fail when absent or explicitly null, while
 * startedAt and broadcast may stay null. toJson writes all eight keys in a fixed order through the
 * same adapters, so the nested user, host and broadcast objects go through whatever adapters the
 * supplied Moshi returns for those types.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveRoomDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveRoomDataModel>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson rely on it:
   * startedAt is 4 and broadcast is 7, the only two branches without a null check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "targets",
      "createdAt", "startedAt", "user", "host", "broadcast")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built with a parameterized List<String> type so that the element type is kept when Moshi looks
   * up the adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "targets")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  /**
   * The boxed Long type is requested so that a JSON null for startedAt can be read as Kotlin null,
   * unlike the primitive adapter used for createdAt.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startedAt")

  private val liveUserDataModelAdapter: JsonAdapter<LiveUserDataModel> =
      moshi.adapter(LiveUserDataModel::class.java, emptySet(), "user")

  private val liveHostDataModelAdapter: JsonAdapter<LiveHostDataModel> =
      moshi.adapter(LiveHostDataModel::class.java, emptySet(), "host")

  private val nullableLiveBroadcastDataModelAdapter: JsonAdapter<LiveBroadcastDataModel?> =
      moshi.adapter(LiveBroadcastDataModel::class.java, emptySet(), "broadcast")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(LiveRoomDataModel)") }

  override fun fromJson(reader: JsonReader): LiveRoomDataModel {
    var id: String? = null
    var title: String? = null
    var targets: List<String>? = null
    var createdAt: Long? = null
    var startedAt: Long? = null
    var user: LiveUserDataModel? = null
    var host: LiveHostDataModel? = null
    var broadcast: LiveBroadcastDataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> targets = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targets",
            "targets", reader)
        3 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        // No throw here: a null startedAt, or one absent from the payload, leaves the slot null,
        // and the model gets null.
        4 -> startedAt = nullableLongAdapter.fromJson(reader)
        5 -> user = liveUserDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        6 -> host = liveHostDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
            "host", reader)
        7 -> broadcast = nullableLiveBroadcastDataModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, room JSON with id, title, targets, createdAt, user and host but no broadcast
    // key builds a model with broadcast = null, whereas leaving out host throws a missing-property
    // error.
    return LiveRoomDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        targets = targets ?: throw Util.missingProperty("targets", "targets", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        startedAt = startedAt,
        user = user ?: throw Util.missingProperty("user", "user", reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
        broadcast = broadcast
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveRoomDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("targets")
    listOfStringAdapter.toJson(writer, value_.targets)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("startedAt")
    nullableLongAdapter.toJson(writer, value_.startedAt)
    writer.name("user")
    liveUserDataModelAdapter.toJson(writer, value_.user)
    writer.name("host")
    liveHostDataModelAdapter.toJson(writer, value_.host)
    writer.name("broadcast")
    nullableLiveBroadcastDataModelAdapter.toJson(writer, value_.broadcast)
    writer.endObject()
  }
}
