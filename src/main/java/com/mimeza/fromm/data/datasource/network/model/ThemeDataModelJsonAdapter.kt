/*
 * Converts a ThemeDataModel to and from a JSON object with Moshi, with one delegate adapter per
 * value type taken from the Moshi instance passed in. fromJson reads keys in any order into local
 * nullable holders, then builds the model once the object is closed. A key that is present but
 * null, or a required key that never appears, stops parsing with a JsonDataException naming the
 * field. toJson writes the same seventeen keys in one fixed order. The only state kept is the key
 * table and the delegates, fixed at construction, so one instance can be reused across calls.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ThemeDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeDataModel>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * branches in fromJson exactly; inserting a name shifts every later branch onto the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt",
            "adminName", "nameOverseas", "titleOverseas", "colors", "splashImage", "titleImage",
            "recommendGroupOnly", "groupOnly", "bestFriendOnly", "minVersion", "enabled",
            "iconImage", "iconId", "storeUrl", "group")

    /**
     * This one delegate serves every required string field: id, adminName and iconImage.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or this lookup fails when the adapter is built.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, kotlin.collections.emptySet(), "createdAt")

    private val translationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel> = moshi.adapter(TranslationTypeDataModel::class.java, kotlin.collections.emptySet(), "nameOverseas")

    private val themeColorTypeDataModelAdapter: JsonAdapter<ThemeColorTypeDataModel> = moshi.adapter(ThemeColorTypeDataModel::class.java, kotlin.collections.emptySet(), "colors")

    /**
     * Used for splashImage, minVersion, iconId and storeUrl, the four string fields that may be
     * null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "splashImage")

    private val colorModeDataModelAdapter: JsonAdapter<ColorModeDataModel> = moshi.adapter(ColorModeDataModel::class.java, kotlin.collections.emptySet(), "titleImage")

    /**
     * The primitive boolean adapter is shared by all four flag fields; they differ only by the key
     * that selects them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "recommendGroupOnly")

    /**
     * Each element of the group array is decoded by the Moshi adapter for StarGroupTypeDataModel.
     */
    private val listOfStarGroupTypeDataModelAdapter: JsonAdapter<List<StarGroupTypeDataModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, StarGroupTypeDataModel::class.java), kotlin.collections.emptySet(), "group")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "ThemeDataModel" + ")")
    }

    /**
     * Builds the model in two passes: the loop fills holders as keys arrive, and the constructor
     * call checks that every required one was set.
     */
    override fun fromJson(reader: JsonReader): ThemeDataModel {
        // Every holder starts as null so the constructor call can tell a key that was never seen
        // from one that was read. A repeated key simply overwrites the earlier value, so the last
        // occurrence wins.
        var id: String? = null
        var createdAt: Date? = null
        var adminName: String? = null
        var nameOverseas: TranslationTypeDataModel? = null
        var titleOverseas: TranslationTypeDataModel? = null
        var colors: ThemeColorTypeDataModel? = null
        var splashImage: String? = null
        var titleImage: ColorModeDataModel? = null
        var recommendGroupOnly: Boolean? = null
        var groupOnly: Boolean? = null
        var bestFriendOnly: Boolean? = null
        var minVersion: String? = null
        var enabled: Boolean? = null
        var iconImage: String? = null
        var iconId: String? = null
        var storeUrl: String? = null
        var group: List<StarGroupTypeDataModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 without consuming the name, which is why that branch must
            // skip both the name and its value.
            when (reader.selectName(options)) {
                // A JSON null here is rejected at once rather than left for the missing-property
                // check, so the error names the bad value instead of reporting an absent key.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> createdAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                2 -> adminName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adminName",
                        "adminName", reader)
                3 -> nameOverseas = translationTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nameOverseas",
                        "nameOverseas", reader)
                4 -> titleOverseas = translationTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleOverseas",
                        "titleOverseas", reader)
                5 -> colors = themeColorTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colors", "colors", reader)
                // No null check: both an explicit null and an absent key leave splashImage null in
                // the result.
                6 -> splashImage = nullableStringAdapter.fromJson(reader)
                7 -> titleImage = colorModeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleImage", "titleImage",
                        reader)
                8 -> recommendGroupOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommendGroupOnly",
                        "recommendGroupOnly", reader)
                9 -> groupOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupOnly", "groupOnly",
                        reader)
                10 -> bestFriendOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bestFriendOnly",
                        "bestFriendOnly", reader)
                11 -> minVersion = nullableStringAdapter.fromJson(reader)
                12 -> enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                13 -> iconImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconImage", "iconImage",
                        reader)
                14 -> iconId = nullableStringAdapter.fromJson(reader)
                15 -> storeUrl = nullableStringAdapter.fromJson(reader)
                16 -> group = listOfStarGroupTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("group", "group", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means the missing-property errors below are raised only for a
        // well-formed object.
        reader.endObject()
        // Required fields throw in argument order, so when several are missing only the first, id,
        // is reported. For example, {"id":"a"} fails on createdAt.
        return ThemeDataModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt",
                        "createdAt", reader),
                adminName = adminName ?: throw Util.missingProperty("adminName",
                        "adminName", reader),
                nameOverseas = nameOverseas ?: throw Util.missingProperty(
                        "nameOverseas", "nameOverseas", reader),
                titleOverseas = titleOverseas ?: throw Util.missingProperty(
                        "titleOverseas", "titleOverseas", reader),
                colors = colors ?: throw Util.missingProperty("colors", "colors",
                        reader),
                splashImage = splashImage,
                titleImage = titleImage ?: throw Util.missingProperty(
                        "titleImage", "titleImage", reader),
                recommendGroupOnly = recommendGroupOnly ?: throw
                Util.missingProperty("recommendGroupOnly", "recommendGroupOnly",
                        reader),
                groupOnly = groupOnly ?: throw Util.missingProperty("groupOnly",
                        "groupOnly", reader),
                bestFriendOnly = bestFriendOnly ?: throw Util.missingProperty(
                        "bestFriendOnly", "bestFriendOnly", reader),
                minVersion = minVersion,
                enabled = enabled ?: throw Util.missingProperty("enabled",
                        "enabled", reader),
                iconImage = iconImage ?: throw Util.missingProperty("iconImage",
                        "iconImage", reader),
                iconId = iconId,
                storeUrl = storeUrl,
                group = group ?: throw Util.missingProperty("group", "group",
                        reader)
        )
    }

    /**
     * The model itself may not be null; callers that need null must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ThemeDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("adminName")
        stringAdapter.toJson(writer, value.adminName)
        writer.name("nameOverseas")
        translationTypeDataModelAdapter.toJson(writer, value.nameOverseas)
        writer.name("titleOverseas")
        translationTypeDataModelAdapter.toJson(writer, value.titleOverseas)
        writer.name("colors")
        themeColorTypeDataModelAdapter.toJson(writer, value.colors)
        writer.name("splashImage")
        // A null splashImage is passed on to the writer, which decides from its serializeNulls
        // setting whether to emit a null or drop the key.
        nullableStringAdapter.toJson(writer, value.splashImage)
        writer.name("titleImage")
        colorModeDataModelAdapter.toJson(writer, value.titleImage)
        writer.name("recommendGroupOnly")
        booleanAdapter.toJson(writer, value.recommendGroupOnly)
        writer.name("groupOnly")
        booleanAdapter.toJson(writer, value.groupOnly)
        writer.name("bestFriendOnly")
        booleanAdapter.toJson(writer, value.bestFriendOnly)
        writer.name("minVersion")
        nullableStringAdapter.toJson(writer, value.minVersion)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("iconImage")
        stringAdapter.toJson(writer, value.iconImage)
        writer.name("iconId")
        nullableStringAdapter.toJson(writer, value.iconId)
        writer.name("storeUrl")
        nullableStringAdapter.toJson(writer, value.storeUrl)
        writer.name("group")
        // The group list is written last, mirroring its last slot in the key table.
        listOfStarGroupTypeDataModelAdapter.toJson(writer, value.group)
        writer.endObject()
    }
}
