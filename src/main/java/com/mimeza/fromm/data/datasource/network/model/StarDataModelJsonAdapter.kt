/*
 * Converts StarDataModel to and from JSON with Moshi. The constructor fetches one child adapter
 * per distinct field type from the given Moshi, and both directions hand each field's value to
 * those adapters. fromJson matches each key to an index in options and stores the value in a
 * nullable local. It builds the model only after the whole object is read, so keys may arrive in
 * any order. toJson writes the fields back under the same names, in the order options lists them.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class StarDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<StarDataModel>() {

    /**
     * The position of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "adminName",
        "nameOverseas",
        "nick",
        "profileUrl",
        "profileUrlThumbnail",
        "backgroundUrl",
        "defaultBackgroundUrl",
        "representativeProfileUrl",
        "storeUrl",
        "statusMessage",
        "group",
        "keywords",
        "serviceStartAt",
        "addBestFriendOnly"
    )

    /**
     * Shared by id and adminName; fromJson, not this adapter, rejects a null result for those two
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val nullableTranslationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel?> =
        moshi.adapter(TranslationTypeDataModel::class.java, emptySet(), "nameOverseas")

    /**
     * One instance serves all eight optional string fields, nick through statusMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "nick"
    )

    /**
     * Types.newParameterizedType builds the List<StarGroupTypeDataModel> type, so Moshi returns a
     * list adapter whose elements go through whatever adapter it has for StarGroupTypeDataModel.
     */
    private val listOfStarGroupTypeDataModelAdapter: JsonAdapter<List<StarGroupTypeDataModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StarGroupTypeDataModel::class.java
            ), emptySet(), "group"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "keywords"
    )

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in needs one registered for this
     * lookup to succeed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "serviceStartAt"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "addBestFriendOnly"
    )

    /**
     * The capacity of 35 is the exact length of the appended text, so the builder never grows.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(StarDataModel)") }

    /**
     * Reads one JSON object. For example,
     * {"id":"a","adminName":"b","group":[],"keywords":[],"addBestFriendOnly":true,"x":1} gives a
     * model whose nullable fields are all null: "x" is skipped, and absent optional keys leave
     * their locals untouched.
     */
    override fun fromJson(reader: JsonReader): StarDataModel {
        // Null here means the key has not been seen yet; the required fields are checked only
        // after endObject.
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
        var group: List<StarGroupTypeDataModel>? = null
        var keywords: List<String>? = null
        var serviceStartAt: Date? = null
        var addBestFriendOnly: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 without consuming the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its whole value skipped, or the
                    // reader would be misaligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key given as JSON null fails here at once, while a missing key fails
                // below. A repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> adminName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adminName", "adminName", reader)
                // Optional fields keep a JSON null as is, so an explicit null and an absent key
                // give the same result.
                2 -> nameOverseas = nullableTranslationTypeDataModelAdapter.fromJson(reader)
                3 -> nick = nullableStringAdapter.fromJson(reader)
                4 -> profileUrl = nullableStringAdapter.fromJson(reader)
                5 -> profileUrlThumbnail = nullableStringAdapter.fromJson(reader)
                6 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
                7 -> defaultBackgroundUrl = nullableStringAdapter.fromJson(reader)
                8 -> representativeProfileUrl = nullableStringAdapter.fromJson(reader)
                9 -> storeUrl = nullableStringAdapter.fromJson(reader)
                10 -> statusMessage = nullableStringAdapter.fromJson(reader)
                11 -> group = listOfStarGroupTypeDataModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("group", "group", reader)
                12 -> keywords = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keywords", "keywords", reader)
                13 -> serviceStartAt = nullableDateAdapter.fromJson(reader)
                14 -> addBestFriendOnly = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "addBestFriendOnly",
                        "addBestFriendOnly",
                        reader
                    )
            }
        }
        // Required checks run only after the closing brace, so key order does not matter.
        reader.endObject()

        // A required local that is still null means its key never appeared. For example, an object
        // without keywords throws a missing-property error that names keywords and the reader's
        // path.
        return StarDataModel(
            id
                ?: throw Util.missingProperty("id", "id", reader),
            adminName
                ?: throw Util.missingProperty("adminName", "adminName", reader),
            nameOverseas,
            nick,
            profileUrl,
            profileUrlThumbnail,
            backgroundUrl,
            defaultBackgroundUrl,
            representativeProfileUrl,
            storeUrl,
            statusMessage,
            group
                ?: throw Util.missingProperty("group", "group", reader),
            keywords
                ?: throw Util.missingProperty("keywords", "keywords", reader),
            serviceStartAt,
            addBestFriendOnly
                ?: throw Util.missingProperty(
                    "addBestFriendOnly",
                    "addBestFriendOnly",
                    reader
                )
        )
    }

    /**
     * A null model is refused outright; writing a nullable value needs this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StarDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written under the same key fromJson reads, so the output can be read back
        // by fromJson.
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("adminName")
        stringAdapter.toJson(writer, value_.adminName)

        writer.name("nameOverseas")
        nullableTranslationTypeDataModelAdapter.toJson(writer, value_.nameOverseas)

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
        nullableStringAdapter.toJson(writer, value_.representativeProfileUrl)

        writer.name("storeUrl")
        nullableStringAdapter.toJson(writer, value_.storeUrl)

        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value_.statusMessage)

        writer.name("group")
        listOfStarGroupTypeDataModelAdapter.toJson(writer, value_.group)

        writer.name("keywords")
        listOfStringAdapter.toJson(writer, value_.keywords)

        writer.name("serviceStartAt")
        nullableDateAdapter.toJson(writer, value_.serviceStartAt)

        writer.name("addBestFriendOnly")
        booleanAdapter.toJson(writer, value_.addBestFriendOnly)

        writer.endObject()
    }
}
