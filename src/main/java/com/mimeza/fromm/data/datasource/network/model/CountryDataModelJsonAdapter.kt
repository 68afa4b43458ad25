/*
 * Reads and writes CountryDataModel as a JSON object with four required keys. A primitive long
 * adapter handles id, and one shared string adapter handles the three text fields. fromJson stores
 * values in nullable locals while scanning keys, then fails if any is still null. toJson writes
 * the four keys in declaration order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDataModel>() {

    /**
     * The order sets the indices 0 to 3 that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "phoneCountryCode", "phoneCountryCodeNumber")

    /**
     * Long::class.javaPrimitiveType requests Moshi's adapter for the primitive long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity 38 equals the length of "GeneratedJsonAdapter(CountryDataModel)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CountryDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CountryDataModel {
        // id is held as Long? so that null marks a key not yet seen.
        var id: Long? = null
        var name: String? = null
        var phoneCountryCode: String? = null
        var phoneCountryCodeNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any of the four fields fails at once with the field name and
                // reader path.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> phoneCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
                3 -> phoneCountryCodeNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCountryCodeNumber", "phoneCountryCodeNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after the whole object is read, so e.g. {"id":1,"name":"x","phoneCountryCode":"y"}
        // fails here on phoneCountryCodeNumber.
        return CountryDataModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phoneCountryCode = phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode", "phoneCountryCode", reader),
            phoneCountryCodeNumber = phoneCountryCodeNumber ?: throw Util.missingProperty("phoneCountryCodeNumber", "phoneCountryCodeNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryDataModel?) {
        // A null model must go through nullSafe(), which writes JSON null instead of calling this
        // method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value.phoneCountryCode)
        writer.name("phoneCountryCodeNumber")
        stringAdapter.toJson(writer, value.phoneCountryCodeNumber)
        writer.endObject()
    }
}
