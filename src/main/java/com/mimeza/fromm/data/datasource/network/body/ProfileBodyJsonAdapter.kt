/*
 * Converts ProfileBody to and from a JSON object whose only read key is profile, handing the
 * nested value to the adapter Moshi supplies for FanProfileDataModel. Other keys are skipped on
 * read.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FanProfileDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("Unused")
internal class ProfileBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile")

    private val fanProfileDataModelAdapter: JsonAdapter<FanProfileDataModel> =
        moshi.adapter(FanProfileDataModel::class.java, emptySet(), "profile")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileBody)"

    override fun fromJson(reader: JsonReader): ProfileBody {
        var profile: FanProfileDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for profile throws at once; a missing key throws only after the
                // whole object is read.
                0 ->
                    profile =
                        fanProfileDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                -1 -> {
                    // Both name and value must be skipped, since selectName does not consume a
                    // name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileBody(
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        )
    }

    /**
     * Writes {"profile": ...} through the nested adapter; a null ProfileBody throws unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfileBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        fanProfileDataModelAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}
