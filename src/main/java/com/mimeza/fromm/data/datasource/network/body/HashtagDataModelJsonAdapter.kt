/*
 * Converts HashtagDataModel to and from a JSON object with the fields "id", "hashtag" and
 * "postCount". fromJson reads the fields in any order and skips unknown names. Each field must be
 * present and non-null, otherwise Moshi's unexpected-null or missing-property error is thrown.
 * toJson writes the fields in declaration order. One Long adapter serves both numeric fields.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashtagDataModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HashtagDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "hashtag", "postCount")

    /**
     * Shared by id and postCount; the "id" name only labels the adapter lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hashtag")

    override fun toString(): String = buildString(38) {
       append("GeneratedJsonAdapter(").append("HashtagDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): HashtagDataModel {
        // Nullable locals record "not yet seen", which is checked after the object ends.
        var id: Long? = null
        var hashtag: String? = null
        var postCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field appearing twice keeps the last value read.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> hashtag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtag", "hashtag", reader)
                2 -> postCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCount", "postCount", reader)
                -1 -> {
                    // Unknown names such as extra server fields are consumed with their values so
                    // that parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object lacking both id and hashtag reports id.
        return HashtagDataModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                hashtag = hashtag ?: throw Util.missingProperty("hashtag", "hashtag", reader),
                postCount = postCount ?: throw Util.missingProperty("postCount", "postCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HashtagDataModel?) {
        // Only non-null values are accepted here; nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("hashtag")
        stringAdapter.toJson(writer, value_.hashtag)
        writer.name("postCount")
        longAdapter.toJson(writer, value_.postCount)
        writer.endObject()
    }
}
