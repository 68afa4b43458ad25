/*
 * Converts ManagerProfileDataModel to and from JSON with Moshi. id and username are required,
 * while pushToken may be null or absent. Values are gathered in any key order and checked only
 * once the object ends. Serialization writes the three keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManagerProfileDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerProfileDataModel>() {
    /**
     * Indices 0, 1 and 2 match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "username", "pushToken")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "pushToken")

    override fun toString(): String = "GeneratedJsonAdapter(ManagerProfileDataModel)"

    override fun fromJson(reader: JsonReader): ManagerProfileDataModel {
        var id: String? = null
        var username: String? = null
        var pushToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate "id" key overwrites the earlier value, and a null one throws.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                // There is no null check here, so {"id":"a","username":"b","pushToken":null}
                // yields pushToken = null.
                2 -> pushToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are consumed whole, so reading can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and username are checked here so that a key never seen in the object is reported as
        // missing rather than as null.
        return ManagerProfileDataModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            pushToken = pushToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ManagerProfileDataModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.endObject()
    }
}
