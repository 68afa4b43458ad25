/*
 * Converts HashtagsBody to and from a JSON object with one "hashtags" array. Elements go through
 * the List<HashtagDataModel> adapter that Moshi resolves, so each one needs its id, hashtag and
 * postCount. Other names are skipped. A null or absent array fails with a named error.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HashtagsBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HashtagsBody>() {

    /**
     * selectName returns 0 for "hashtags" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hashtags")

    private val listOfHashtagDataModelAdapter: JsonAdapter<List<HashtagDataModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashtagDataModel::class.java),
                    emptySet(), "hashtags")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HashtagsBody").append(')')
    }

    override fun fromJson(reader: JsonReader): HashtagsBody {
        var hashtags: List<HashtagDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array is rejected here; an empty array yields an empty list.
                0 -> hashtags = listOfHashtagDataModelAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("hashtags", "hashtags", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The array's absence is only known after endObject, so the missing check runs here.
        return HashtagsBody(
                hashtags = hashtags ?: throw Util.missingProperty("hashtags", "hashtags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HashtagsBody?) {
        // Writing null directly is refused; wrap the adapter with nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtags")
        listOfHashtagDataModelAdapter.toJson(writer, value_.hashtags)
        writer.endObject()
    }
}
