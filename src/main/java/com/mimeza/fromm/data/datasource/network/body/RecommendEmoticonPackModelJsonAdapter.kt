/*
 * Converts RecommendEmoticonPackModel to and from a JSON object that pairs one emoticon pack with
 * a list of representative items. The constructor asks Moshi for the nested adapters, one for
 * EmoticonPackDataModel and one for List<EmoticonItemDataModel>. After that, this class only
 * routes each key to the right adapter. fromJson accepts the two keys in any order, skips unknown
 * ones, and requires both to be present and non-null. toJson writes the pack first, then the list.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendEmoticonPackModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendEmoticonPackModel>() {
    /**
     * Each name's position is the index selectName returns: 0 for the pack, 1 for the item list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emoticonPack",
            "representativeEmoticonItems")

    private val emoticonPackDataModelAdapter: JsonAdapter<EmoticonPackDataModel> =
        moshi.adapter(EmoticonPackDataModel::class.java, emptySet(), "emoticonPack")

    /**
     * Types.newParameterizedType builds the List<EmoticonItemDataModel> type at runtime, because a
     * class literal cannot carry the element type. Moshi then supplies a collection adapter that
     * passes each element to the item adapter.
     */
    private val listOfEmoticonItemDataModelAdapter: JsonAdapter<List<EmoticonItemDataModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            EmoticonItemDataModel::class.java), emptySet(), "representativeEmoticonItems")

    /**
     * 48 = 21 prefix characters + 26 for the type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RecommendEmoticonPackModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendEmoticonPackModel {
        var emoticonPack: EmoticonPackDataModel? = null
        var representativeEmoticonItems: List<EmoticonItemDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The pack adapter consumes the whole nested object. A JSON null throws
                // immediately.
                0 -> emoticonPack = emoticonPackDataModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emoticonPack", "emoticonPack", reader)

                // An empty array is accepted and yields an empty list. Only a JSON null or an
                // absent key fails.
                1 -> representativeEmoticonItems =
                        listOfEmoticonItemDataModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("representativeEmoticonItems",
                            "representativeEmoticonItems", reader)

                -1 -> {
                      // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the object is fully read, because the two keys may
        // arrive in either order. The pack is checked before the list.
        return RecommendEmoticonPackModel(
            emoticonPack = emoticonPack ?: throw Util.missingProperty("emoticonPack",
                "emoticonPack", reader),
            representativeEmoticonItems = representativeEmoticonItems ?:
                    throw Util.missingProperty("representativeEmoticonItems",
                "representativeEmoticonItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendEmoticonPackModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emoticonPack")
        emoticonPackDataModelAdapter.toJson(writer, value_.emoticonPack)
        writer.name("representativeEmoticonItems")
        // Output order is fixed, pack then list, whatever order the input had.
        listOfEmoticonItemDataModelAdapter.toJson(writer, value_.representativeEmoticonItems)
        writer.endObject()
    }
}
