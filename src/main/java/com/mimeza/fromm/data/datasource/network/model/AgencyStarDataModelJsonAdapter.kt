/*
 * Converts AgencyStarDataModel to and from JSON with Moshi readers and writers. Reading matches
 * each name against a fixed option list and keeps values in local nullable variables. It builds
 * the model only after the object closes, and throws when a required field is absent or null.
 * Writing emits all twelve names in a fixed order, sending each value through the adapter that
 * matches its nullability.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AgencyStarDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgencyStarDataModel>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order; for example, "nick" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "adminName",
      "nameOverseas", "nick", "profileUrl", "profileUrlThumbnail", "backgroundUrl",
      "defaultBackgroundUrl", "representativeProfileUrl", "storeUrl", "statusMessage", "sharedUrl")

  /**
   * Reused for all three required string fields, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val translationTypeDataModelAdapter:
      JsonAdapter<TranslationTypeDataModel> =
      moshi.adapter(TranslationTypeDataModel::class.java, emptySet(), "nameOverseas")

  /**
   * Reused for all eight optional string fields; a JSON null comes back as null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nick")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AgencyStarDataModel").append(')') }

  /**
   * A null local means the name has not been seen yet. A required field that arrives as JSON null
   * throws unexpectedNull straight away. One that never appears throws missingProperty once the
   * object has ended.
   */
  override fun fromJson(reader: JsonReader): AgencyStarDataModel {
    var id: String? = null
    var adminName: String? = null
    var nameOverseas: TranslationTypeDataModel? = null
    var nick: String? = null
    var profileUrl: String? = null
    var profileUrlThumbnail: String? = null
    var backgroundUrl: String? = null
    var defaultBackgroundUrl: String? = null
    var representativeProfileUrl: String? = null
    var storeUrl: String? = null
    var statusMessage: String? = null
    var sharedUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> adminName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("adminName", "adminName", reader)
        2 -> nameOverseas = translationTypeDataModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nameOverseas", "nameOverseas", reader)
        // Optional fields accept JSON null. If a name appears twice, the later value overwrites
        // the earlier one.
        3 -> nick = nullableStringAdapter.fromJson(reader)
        4 -> profileUrl = nullableStringAdapter.fromJson(reader)
        5 -> profileUrlThumbnail = nullableStringAdapter.fromJson(reader)
        6 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
        7 -> defaultBackgroundUrl = nullableStringAdapter.fromJson(reader)
        8 -> representativeProfileUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("representativeProfileUrl", "representativeProfileUrl",
                reader)
        9 -> storeUrl = nullableStringAdapter.fromJson(reader)
        10 -> statusMessage = nullableStringAdapter.fromJson(reader)
        11 -> sharedUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so the reader stays lined up at the next name.
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Optional fields absent from the JSON end up null in the model.
    return AgencyStarDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        adminName = adminName ?: throw Util.missingProperty("adminName", "adminName", reader),
        nameOverseas = nameOverseas ?: throw Util.missingProperty("nameOverseas", "nameOverseas",
            reader),
        nick = nick,
        profileUrl = profileUrl,
        profileUrlThumbnail = profileUrlThumbnail,
        backgroundUrl = backgroundUrl,
        defaultBackgroundUrl = defaultBackgroundUrl,
        representativeProfileUrl = representativeProfileUrl ?:
            throw Util.missingProperty("representativeProfileUrl", "representativeProfileUrl",
                reader),
        storeUrl = storeUrl,
        statusMessage = statusMessage,
        sharedUrl = sharedUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: AgencyStarDataModel?) {
    // A null model is rejected instead of being written; callers that need null output must wrap
    // the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names go out in the same order as the option list, so the written JSON reads back through
    // the same indices.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("adminName")
    stringAdapter.toJson(writer, value.adminName)
    writer.name("nameOverseas")
    translationTypeDataModelAdapter.toJson(writer, value.nameOverseas)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value.nick)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value.profileUrl)
    writer.name("profileUrlThumbnail")
    nullableStringAdapter.toJson(writer, value.profileUrlThumbnail)
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value.backgroundUrl)
    writer.name("defaultBackgroundUrl")
    nullableStringAdapter.toJson(writer, value.defaultBackgroundUrl)
    writer.name("representativeProfileUrl")
    stringAdapter.toJson(writer, value.representativeProfileUrl)
    writer.name("storeUrl")
    nullableStringAdapter.toJson(writer, value.storeUrl)
    writer.name("statusMessage")
    nullableStringAdapter.toJson(writer, value.statusMessage)
    writer.name("sharedUrl")
    nullableStringAdapter.toJson(writer, value.sharedUrl)
    writer.endObject()
  }
}
