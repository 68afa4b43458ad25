/*
 * Converts ManagerProfileBody to and from a JSON object with one required "profile" member,
 * delegating the nested object to Moshi's adapter for ManagerProfileDataModel. Parsing ignores
 * other members and builds the body once the object is closed; writing emits only that member.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ManagerProfileDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ManagerProfileBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerProfileBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile")

    private val managerProfileDataModelAdapter: JsonAdapter<ManagerProfileDataModel> =
        moshi.adapter<ManagerProfileDataModel>(
            ManagerProfileDataModel::class.java,
            emptySet(),
            "profile",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ManagerProfileBody"})"

    override fun fromJson(reader: JsonReader): ManagerProfileBody {
        var profile: ManagerProfileDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "profile"; a JSON null there throws at once, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 ->
                    profile =
                        managerProfileDataModelAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "profile",
                                "profile",
                                reader,
                            )
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "profile" key throws a missing-property error rather than building a body with
        // no profile.
        return ManagerProfileBody(
            profile = profile
                ?: throw com.squareup.moshi.internal.Util.missingProperty("profile", "profile", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ManagerProfileBody?,
    ) {
        // Null is refused; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        managerProfileDataModelAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}
