/*
 * Maps FrommChannelDataModel to and from a JSON object of six string fields, all of them required.
 * One string adapter serves every field. fromJson fills a nullable local as selectName matches
 * each key, then builds the model only if all six were seen. toJson writes the six keys in the
 * same order that options lists them.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrommChannelDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FrommChannelDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "path",
        "channelUrl",
        "profileUrl",
        "name",
        "description")

    /**
     * This adapter is shared by all six fields. The "id" passed here only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): FrommChannelDataModel {
        var id: String? = null
        var path: String? = null
        var channelUrl: String? = null
        var profileUrl: String? = null
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so extra fields are
            // ignored. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                // Each branch throws on an explicit JSON null and names the key in the error, e.g.
                // {"id": null} reports id.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> channelUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelUrl", "channelUrl", reader)
                3 -> profileUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileUrl", "profileUrl", reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor argument order, so an object missing both path and name
        // reports path first.
        return FrommChannelDataModel(id = id ?: throw Util.missingProperty("id", "id", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            channelUrl = channelUrl
                ?: throw Util.missingProperty("channelUrl", "channelUrl", reader),
            profileUrl = profileUrl
                ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader))
    }

    override fun toJson(writer: JsonWriter, value: FrommChannelDataModel?) {
        // Null input throws a NullPointerException. Wrap this adapter with nullSafe() to write
        // null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("channelUrl")
        stringAdapter.toJson(writer, value.channelUrl)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value.profileUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the output exactly: a 21-character prefix, the 21-character type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FrommChannelDataModel").append(')')
    }
}
