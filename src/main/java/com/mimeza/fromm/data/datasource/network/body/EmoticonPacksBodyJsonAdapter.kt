/*
 * Reads and writes EmoticonPacksBody as a JSON object with a single emoticonPacks key. Both
 * directions hand the list to one adapter taken from the Moshi instance at construction. fromJson
 * skips unknown keys and fails unless emoticonPacks was present and non-null; toJson writes that
 * one key back.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmoticonPacksBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonPacksBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emoticonPacks")
    /**
     * The third argument is only the property name Moshi uses in error messages.
     */
    private val listOfEmoticonPackDataModelAdapter: JsonAdapter<List<EmoticonPackDataModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmoticonPackDataModel::class.java
            ),
            emptySet(),
            "emoticonPacks"
        )

    override fun toString(): String = "GeneratedJsonAdapter(EmoticonPacksBody)"

    override fun fromJson(reader: JsonReader): EmoticonPacksBody {
        reader.beginObject()
        var emoticonPacks: List<EmoticonPackDataModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, so a null value and an absent key give
                // different errors; if the key repeats, the last value wins.
                0 -> emoticonPacks =
                    listOfEmoticonPackDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emoticonPacks",
                        "emoticonPacks",
                        reader
                    )
                -1 -> {
                    // On -1 selectName has not consumed the name, so both skips are needed to keep
                    // the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (emoticonPacks == null) throw Util.missingProperty(
            "emoticonPacks",
            "emoticonPacks",
            reader
        )
        return EmoticonPacksBody(emoticonPacks = emoticonPacks)
    }

    override fun toJson(writer: JsonWriter, value_: EmoticonPacksBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("emoticonPacks")
        listOfEmoticonPackDataModelAdapter.toJson(writer, value_.emoticonPacks)
        writer.endObject()
    }
}
