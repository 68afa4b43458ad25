/*
 * Converts LiveHostDataModel to and from a JSON object with required "userId", "nickname" and
 * "profileUrl" keys. fromJson reads each key into a nullable local and skips unknown keys. It then
 * builds the model and throws if any key was absent or null. toJson writes the three keys in that
 * same order, with nickname as a nested JSON object.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LiveHostDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveHostDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname",
            "profileUrl")

    /**
     * Shared by userId and profileUrl, which are both non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    /**
     * Types.newParameterizedType describes Map<String, String> so that Moshi resolves a map
     * adapter whose JSON object keys become map keys; for example, {"k":"v"} gives a one-entry
     * map.
     */
    private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "nickname")

    /**
     * 39 is the exact length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LiveHostDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveHostDataModel {
        var userId: String? = null
        var nickname: Map<String, String>? = null
        var profileUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    nickname = mapOfStringNullableStringAdapter.fromJson(reader)
                    // An explicit null nickname fails here, while an empty JSON object is accepted
                    // as an empty map.
                    if (nickname == null) {
                        throw Util.unexpectedNull("nickname", "nickname", reader)
                    }
                }
                2 -> {
                    profileUrl = stringAdapter.fromJson(reader)
                    if (profileUrl == null) {
                        throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen throws missingProperty naming that key.
        return LiveHostDataModel(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl",
                        reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: LiveHostDataModel?) {
        // A null model throws; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("nickname")
        mapOfStringNullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }
}
