/*
 * Reads and writes FirestoreTokenDataModel as a JSON object holding a single accessToken string.
 * fromJson skips every other key and requires accessToken to be present and non-null. toJson emits
 * only that key.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirestoreTokenDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirestoreTokenDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): FirestoreTokenDataModel {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, naming accessToken. A missing key is caught
                // after endObject by missingProperty.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FirestoreTokenDataModel(accessToken = accessToken
            ?: throw Util.missingProperty("accessToken", "accessToken", reader))
    }

    override fun toJson(writer: JsonWriter, value: FirestoreTokenDataModel?) {
        // Null input is rejected rather than written. A caller that needs to write null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact result length: 21 characters of prefix, 23 of type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FirestoreTokenDataModel").append(')') }
}
