/*
 * Converts HostDataModel to and from a JSON object for Moshi. The constructor resolves one adapter
 * per value type from the supplied Moshi. fromJson walks the object's keys once, keeps each known
 * key's value in a local, and then builds the model. toJson writes the nine keys back in a fixed
 * order. Seven keys must be present and non-null, profileUrl and profileUrlThumbnail may be absent
 * or null, and unknown keys are skipped.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HostDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<HostDataModel>() {
    /**
     * The position of each name is the index selectName returns, so reordering this list means
     * renumbering the branches in fromJson; for example, "nick" sits at index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "userType", "defaultProfileUrl", "profileUrl", "profileUrlThumbnail",
            "defaultNameOverseas", "nameAdmin", "nick", "relationship")

    /**
     * Shared by all seven non-null String fields; the "userId" label only appears in errors raised
     * while Moshi resolves the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    /**
     * Used for profileUrl and profileUrlThumbnail, and reads JSON null as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "profileUrl")

    /**
     * Reading and writing of defaultNameOverseas go to whatever adapter Moshi resolves for
     * TranslationTypeDataModel.
     */
    private val translationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel> =
            moshi.adapter(TranslationTypeDataModel::class.java, emptySet(), "defaultNameOverseas")

    /**
     * A capacity of 35 is the exact output length: 21 characters of the prefix, 13 of the class
     * name and one for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HostDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): HostDataModel {
        // Each local starts null, so after the loop null means the key never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var userId: String? = null
        var userType: String? = null
        var defaultProfileUrl: String? = null
        var profileUrl: String? = null
        var profileUrlThumbnail: String? = null
        var defaultNameOverseas: TranslationTypeDataModel? = null
        var nameAdmin: String? = null
        var nick: String? = null
        var relationship: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails here, with the reader's
                    // path in the message, instead of being reported later as missing.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    userType = stringAdapter.fromJson(reader)
                    if (userType == null) {
                        throw Util.unexpectedNull("userType", "userType", reader)
                    }
                }
                2 -> {
                    defaultProfileUrl = stringAdapter.fromJson(reader)
                    if (defaultProfileUrl == null) {
                        throw Util.unexpectedNull("defaultProfileUrl", "defaultProfileUrl", reader)
                    }
                }
                // There is no null check, so an absent key and a JSON null both leave profileUrl
                // null.
                3 -> profileUrl = nullableStringAdapter.fromJson(reader)
                4 -> profileUrlThumbnail = nullableStringAdapter.fromJson(reader)
                5 -> {
                    defaultNameOverseas = translationTypeDataModelAdapter.fromJson(reader)
                    if (defaultNameOverseas == null) {
                        throw Util.unexpectedNull("defaultNameOverseas", "defaultNameOverseas",
                                reader)
                    }
                }
                6 -> {
                    nameAdmin = stringAdapter.fromJson(reader)
                    if (nameAdmin == null) {
                        throw Util.unexpectedNull("nameAdmin", "nameAdmin", reader)
                    }
                }
                7 -> {
                    nick = stringAdapter.fromJson(reader)
                    if (nick == null) {
                        throw Util.unexpectedNull("nick", "nick", reader)
                    }
                }
                8 -> {
                    relationship = stringAdapter.fromJson(reader)
                    if (relationship == null) {
                        throw Util.unexpectedNull("relationship", "relationship", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes only the key, and skipValue then
                    // discards its value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object.
        reader.endObject()
        // Any required key that was never seen throws here; for example, an object lacking "nick"
        // fails with missingProperty naming nick even if every other key was valid.
        return HostDataModel(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
                defaultProfileUrl = defaultProfileUrl
                        ?: throw Util.missingProperty("defaultProfileUrl", "defaultProfileUrl",
                                reader),
                profileUrl = profileUrl,
                profileUrlThumbnail = profileUrlThumbnail,
                defaultNameOverseas = defaultNameOverseas
                        ?: throw Util.missingProperty("defaultNameOverseas", "defaultNameOverseas",
                                reader),
                nameAdmin = nameAdmin ?: throw Util.missingProperty("nameAdmin", "nameAdmin",
                        reader),
                nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
                relationship = relationship
                        ?: throw Util.missingProperty("relationship", "relationship", reader)
                )
    }

    /**
     * A null model is rejected; wrapping this adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: HostDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("defaultProfileUrl")
        stringAdapter.toJson(writer, value_.defaultProfileUrl)
        writer.name("profileUrl")
        // A null profileUrl is written as JSON null, or dropped together with its name when the
        // writer does not serialize nulls.
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("profileUrlThumbnail")
        nullableStringAdapter.toJson(writer, value_.profileUrlThumbnail)
        writer.name("defaultNameOverseas")
        translationTypeDataModelAdapter.toJson(writer, value_.defaultNameOverseas)
        writer.name("nameAdmin")
        stringAdapter.toJson(writer, value_.nameAdmin)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("relationship")
        stringAdapter.toJson(writer, value_.relationship)
        writer.endObject()
    }
}
