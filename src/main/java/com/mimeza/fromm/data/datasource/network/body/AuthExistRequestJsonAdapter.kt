/*
 * Reads and writes AuthExistRequest as a JSON object with one required string key, username,
 * skipping any other keys when reading.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthExistRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthExistRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "username")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AuthExistRequest").append(')') }

    override fun fromJson(reader: JsonReader): AuthExistRequest {
        // Stays null until the key is read. A missing key throws missingProperty after the object
        // closes, and an explicit JSON null throws unexpectedNull as soon as it is read, so
        // neither case yields an object.
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If username appears twice, the later value replaces the earlier one.
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                    "username", reader)
            }
        }
        reader.endObject()
        return AuthExistRequest(
            username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthExistRequest?) {
        // A null request is refused; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
