/*
 * Reads and writes UserMetasBody as a JSON object whose one required key, userMetas, holds an
 * array of user meta models. The array is handled by a list adapter that Moshi resolves from a
 * parameterized type when this adapter is built. The read loop keeps the last userMetas value,
 * skips unknown keys, and after the object closes it fails if the key never appeared or held null.
 * Writing a null body throws, and writing always produces the single key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.UserMetaDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class UserMetasBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserMetasBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userMetas")

    /**
     * Moshi needs the parameterized type to choose a collection adapter for UserMetaDataModel
     * elements; an empty JSON array yields an empty list, which passes the null check below.
     */
    private val listOfUserMetaDataModelAdapter: JsonAdapter<List<UserMetaDataModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                UserMetaDataModel::class.java,
            ),
            emptySet(),
            "userMetas",
        )

    /**
     * The capacity of 35 is the exact length of GeneratedJsonAdapter(UserMetasBody).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserMetasBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UserMetasBody {
        reader.beginObject()
        var userMetaModel: List<UserMetaDataModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only a null list is rejected here; the elements themselves are checked by the
                // element adapter.
                0 -> userMetaModel =
                    listOfUserMetaDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userMetas", "userMetas", reader)
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserMetasBody(
            userMetas = userMetaModel ?: throw Util.missingProperty("userMetas", "userMetas", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserMetasBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userMetas")
        listOfUserMetaDataModelAdapter.toJson(writer, value_.userMetas)
        writer.endObject()
    }
}
