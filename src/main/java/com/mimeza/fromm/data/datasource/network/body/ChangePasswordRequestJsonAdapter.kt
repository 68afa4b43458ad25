/*
 * Converts ChangePasswordRequest to and from JSON with Moshi. Both newPassword and regTmpToken are
 * required strings. fromJson collects them by key in any order, rejects an explicit null at once
 * and a missing key after the object closes. toJson writes them in declaration order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * A key's position in this list is the value selectName returns: 0 for newPassword, 1 for
     * regTmpToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newPassword", "regTmpToken")

    /**
     * Shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPassword")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ChangePasswordRequest)") }

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var newPassword: String? = null
        var regTmpToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                1 -> regTmpToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regTmpToken", "regTmpToken", reader)
                -1 -> {
                    // Keys outside options return -1; their name and value are skipped, so extra
                    // fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"newPassword":"p"} reaches here with regTmpToken still null and throws a
        // missing-property error.
        return ChangePasswordRequest(
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader),
            regTmpToken = regTmpToken ?: throw Util.missingProperty("regTmpToken", "regTmpToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        // A null request is refused; wrap this adapter with nullSafe() to emit JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.name("regTmpToken")
        stringAdapter.toJson(writer, value_.regTmpToken)
        writer.endObject()
    }
}
