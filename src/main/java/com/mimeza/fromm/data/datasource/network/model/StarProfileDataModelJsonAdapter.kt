/*
 * Converts StarProfileDataModel to and from JSON objects for Moshi. fromJson reads each name and
 * matches it by index against the options table. It hands each value to a per-type adapter taken
 * from the Moshi instance at construction, keeps the results in local nullable variables, and
 * builds the data class only after the closing brace. Six required fields (id, username,
 * adminName, nameOverseas, representativeProfileUrl, keywords) fail on an explicit JSON null or
 * when never seen, while the others stay null. toJson writes all seventeen names in the same order
 * as the table.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class StarProfileDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StarProfileDataModel>() {
    /**
     * The order of these names fixes the indices matched in fromJson. Inserting or reordering a
     * name here without changing the when branches would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username",
            "adminName", "nameOverseas", "nick", "profileUrl", "profileUrlThumbnail",
            "backgroundUrl", "defaultBackgroundUrl", "representativeProfileUrl", "storeUrl",
            "statusMessage", "welcomeMessage", "keywords", "group", "pushToken", "sharedUrl")

    /**
     * The last argument is only a property name Moshi uses in its messages. This one adapter
     * serves every required String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val translationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel> =
            moshi.adapter(TranslationTypeDataModel::class.java, emptySet(), "nameOverseas")

    /**
     * This is the same String type as stringAdapter. The difference lies in how fromJson treats a
     * null result: it is stored here, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nick")

    /**
     * Types.newParameterizedType builds List<String> at runtime, because a class literal cannot
     * carry the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "keywords")

    /**
     * Each list element is read by whatever adapter Moshi holds for StarGroupTypeDataModel.
     */
    private val nullableListOfStarGroupTypeDataModelAdapter: JsonAdapter<List<StarGroupTypeDataModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StarGroupTypeDataModel::class.java),
            emptySet(), "group")

    override fun toString(): String = "GeneratedJsonAdapter(StarProfileDataModel)"

    /**
     * A name that appears twice is not rejected, and its later value overwrites the earlier one.
     * For example, {"id":"a","id":"b",...} yields id "b", and an object lacking
     * representativeProfileUrl throws after endObject.
     */
    override fun fromJson(reader: JsonReader): StarProfileDataModel {
        // Every local starts null, so after the loop a null means the name never appeared or an
        // optional field held JSON null.
        var id: String? = null
        var username: String? = null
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
        var welcomeMessage: String? = null
        var keywords: List<String>? = null
        var group: List<StarGroupTypeDataModel>? = null
        var pushToken: String? = null
        var sharedUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for an unknown name. The name
            // is consumed on a match but not on -1.
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here, at the reader's current path,
                // rather than at the final missing-property check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                2 -> adminName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminName",
                        "adminName", reader)
                3 -> nameOverseas = translationTypeDataModelAdapter.fromJson(reader) ?:  throw Util.unexpectedNull("nameOverseas",
                        "nameOverseas", reader)
                // Optional fields keep whatever the adapter returns, so null and absence both end
                // as null.
                4 -> nick = nullableStringAdapter.fromJson(reader)
                5 -> profileUrl = nullableStringAdapter.fromJson(reader)
                6 -> profileUrlThumbnail = nullableStringAdapter.fromJson(reader)
                7 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
                8 -> defaultBackgroundUrl = nullableStringAdapter.fromJson(reader)
                9 -> representativeProfileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("representativeProfileUrl",
                        "representativeProfileUrl", reader)
                10 -> storeUrl = nullableStringAdapter.fromJson(reader)
                11 -> statusMessage = nullableStringAdapter.fromJson(reader)
                12 -> welcomeMessage = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted as an empty list. Only null or absence fails.
                13 -> keywords = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords",
                        "keywords", reader)
                14 -> group = nullableListOfStarGroupTypeDataModelAdapter.fromJson(reader)
                15 -> pushToken = nullableStringAdapter.fromJson(reader)
                16 -> sharedUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unknown name and skipValue drops
                    // its whole value, nested content included, so the loop resumes at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed after the loop so the reader sits past this object for any
        // enclosing adapter.
        reader.endObject()

        // Required fields that never appeared throw missingProperty here, so the constructor runs
        // only once all six are set.
        return StarProfileDataModel(id = id ?: throw Util.missingProperty("id", "id", reader),
                username = username ?: throw Util.missingProperty("username", "username",
                    reader), adminName = adminName ?: throw Util.missingProperty("adminName",
                    "adminName", reader), nameOverseas = nameOverseas ?: throw Util.missingProperty("nameOverseas",
                    "nameOverseas", reader), nick = nick, profileUrl = profileUrl,
                profileUrlThumbnail = profileUrlThumbnail, backgroundUrl = backgroundUrl,
                defaultBackgroundUrl = defaultBackgroundUrl, representativeProfileUrl =
                representativeProfileUrl ?: throw Util.missingProperty("representativeProfileUrl",
                        "representativeProfileUrl", reader), storeUrl = storeUrl, statusMessage =
                statusMessage, welcomeMessage = welcomeMessage, keywords = keywords ?: throw
                        Util.missingProperty("keywords", "keywords", reader), group = group,
                        pushToken = pushToken, sharedUrl = sharedUrl)
    }

    /**
     * Every property is written even when null. Whether a null value actually appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter,
                        value_: StarProfileDataModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Names go out in the options order, although fromJson accepts them in any order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("adminName")
        stringAdapter.toJson(writer, value_.adminName)
        writer.name("nameOverseas")
        translationTypeDataModelAdapter.toJson(writer, value_.nameOverseas)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("profileUrlThumbnail")
        nullableStringAdapter.toJson(writer, value_.profileUrlThumbnail)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("defaultBackgroundUrl")
        nullableStringAdapter.toJson(writer, value_.defaultBackgroundUrl)
        writer.name("representativeProfileUrl")
        stringAdapter.toJson(writer, value_.representativeProfileUrl)
        writer.name("storeUrl")
        nullableStringAdapter.toJson(writer, value_.storeUrl)
        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value_.statusMessage)
        writer.name("welcomeMessage")
        nullableStringAdapter.toJson(writer, value_.welcomeMessage)
        writer.name("keywords")
        // keywords cannot be null, so an empty list is written as [].
        listOfStringAdapter.toJson(writer, value_.keywords)
        writer.name("group")
        nullableListOfStarGroupTypeDataModelAdapter.toJson(writer, value_.group)
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.name("sharedUrl")
        nullableStringAdapter.toJson(writer, value_.sharedUrl)
        writer.endObject()
    }
}
