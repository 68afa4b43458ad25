/*
 * Reads and writes UserMetaBody as a JSON object with the single required key userMeta. The value
 * is delegated to a UserMetaDataModel adapter taken from Moshi at construction, so this class
 * handles only the outer object. While reading, unknown keys are skipped with their values, and a
 * repeated userMeta key overwrites the earlier value. Writing rejects a null body and otherwise
 * always emits the one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.UserMetaDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class UserMetaBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserMetaBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userMeta")

    private val userMetaDataModelAdapter: JsonAdapter<UserMetaDataModel> =
        moshi.adapter(UserMetaDataModel::class.java, emptySet(), "userMeta")

    /**
     * The capacity of 34 is the exact length of GeneratedJsonAdapter(UserMetaBody).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserMetaBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UserMetaBody {
        reader.beginObject()
        var userMetaModel: UserMetaDataModel? = null

        while (reader.hasNext()) {
            // Index 0 is userMeta, the only option; -1 covers every other key.
            when (reader.selectName(options)) {
                0 -> userMetaModel =
                    userMetaDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userMeta", "userMeta", reader)

                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching the object's end with no userMeta key throws missingProperty, unlike the
        // unexpectedNull thrown when the key is present but null.
        return UserMetaBody(
            userMeta = userMetaModel ?: throw Util.missingProperty("userMeta", "userMeta", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserMetaBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userMeta")
        userMetaDataModelAdapter.toJson(writer, value_.userMeta)
        writer.endObject()
    }
}
