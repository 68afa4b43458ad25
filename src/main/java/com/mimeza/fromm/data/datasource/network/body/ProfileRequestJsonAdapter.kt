/*
 * Converts ProfileRequest to and from JSON through Moshi, one field at a time. The constructor
 * fetches one adapter per field type from the given Moshi instance. fromJson matches each key
 * against a fixed options table, and toJson writes every property in the declared order. Only
 * userInfoVersion is required when reading; every other field may be absent or null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileRequest>() {
    /**
     * The position of each name is the index selectName returns, and it must match the numbered
     * branches in fromJson. Reordering names without renumbering the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nick", "gender", "birthday", "countryCode",
            "backgroundUrl", "profileUrl", "profileUrlThumbnail", "statusMessage", "phoneCountryCode",
            "phoneCountryCodeNumber", "phoneNumber", "userInfoVersion")
    /**
     * One adapter serves all eleven nullable string fields, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nick")
    /**
     * javaObjectType requests the boxed Integer adapter, so gender accepts a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")
    /**
     * Primitive int adapter used only for the required userInfoVersion field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "userInfoVersion")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProfileRequest").append(')')
    }

    /**
     * Every field starts as null so an absent key reads as null. Unknown keys are skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProfileRequest {
        var nick: String? = null
        var gender: Int? = null
        var birthday: String? = null
        var countryCode: String? = null
        var backgroundUrl: String? = null
        var profileUrl: String? = null
        var profileUrlThumbnail: String? = null
        var statusMessage: String? = null
        var phoneCountryCode: String? = null
        var phoneCountryCodeNumber: String? = null
        var phoneNumber: String? = null
        var userInfoVersion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On no match, selectName leaves the name unconsumed, so both the name and its
                    // value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nick = nullableStringAdapter.fromJson(reader)
                1 -> gender = nullableIntAdapter.fromJson(reader)
                2 -> birthday = nullableStringAdapter.fromJson(reader)
                3 -> countryCode = nullableStringAdapter.fromJson(reader)
                4 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
                5 -> profileUrl = nullableStringAdapter.fromJson(reader)
                6 -> profileUrlThumbnail = nullableStringAdapter.fromJson(reader)
                7 -> statusMessage = nullableStringAdapter.fromJson(reader)
                8 -> phoneCountryCode = nullableStringAdapter.fromJson(reader)
                9 -> phoneCountryCodeNumber = nullableStringAdapter.fromJson(reader)
                10 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                11 -> {
                    userInfoVersion = intAdapter.fromJson(reader)
                    // A JSON null for userInfoVersion is rejected here, separately from the
                    // missing-key check below.
                    if (userInfoVersion == null) {
                        throw Util.unexpectedNull("userInfoVersion", "userInfoVersion", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A userInfoVersion still null at this point means the key never appeared, which throws.
        // For example, {"nick":"a"} fails, while {"userInfoVersion":1} yields a request with every
        // other field null.
        return ProfileRequest(
            nick = nick,
            gender = gender,
            birthday = birthday,
            countryCode = countryCode,
            backgroundUrl = backgroundUrl,
            profileUrl = profileUrl,
            profileUrlThumbnail = profileUrlThumbnail,
            statusMessage = statusMessage,
            phoneCountryCode = phoneCountryCode,
            phoneCountryCodeNumber = phoneCountryCodeNumber,
            phoneNumber = phoneNumber,
            userInfoVersion = userInfoVersion ?: throw
                    Util.missingProperty("userInfoVersion", "userInfoVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileRequest?) {
        // This adapter refuses a null value. Callers writing an optional ProfileRequest need the
        // nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, ending with userInfoVersion.
        writer.beginObject()
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value.nick)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value.backgroundUrl)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value.profileUrl)
        writer.name("profileUrlThumbnail")
        nullableStringAdapter.toJson(writer, value.profileUrlThumbnail)
        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value.statusMessage)
        writer.name("phoneCountryCode")
        nullableStringAdapter.toJson(writer, value.phoneCountryCode)
        writer.name("phoneCountryCodeNumber")
        nullableStringAdapter.toJson(writer, value.phoneCountryCodeNumber)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("userInfoVersion")
        intAdapter.toJson(writer, value.userInfoVersion)
        writer.endObject()
    }
}
