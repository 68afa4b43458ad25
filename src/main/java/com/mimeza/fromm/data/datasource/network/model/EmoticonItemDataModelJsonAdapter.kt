/*
 * Converts EmoticonItemDataModel to and from JSON with Moshi, storing the displayOrder property
 * under the JSON key "num". fromJson reads the object's keys once, matches each against the
 * options table by index and keeps each value in a local nullable. Missing required keys are only
 * detected after the whole object is read. toJson writes all six keys in a fixed order, using the
 * same sub-adapters that the constructor gets from Moshi.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmoticonItemDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmoticonItemDataModel>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order: 0 is id and 5 is num.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "packId", "imageUrl", "isAnimated", "thumbnailUrl", "num")

    /**
     * One adapter serves id, packId and imageUrl, so the null checks for those fields are made in
     * fromJson, not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAnimated")
    /**
     * Same String type as stringAdapter, but it is only used for thumbnailUrl, the one string
     * whose JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "displayOrder")

    override fun fromJson(reader: JsonReader): EmoticonItemDataModel {
        reader.beginObject()
        // A null local means the key has not been seen yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var id: String? = null
        var packId: String? = null
        var imageUrl: String? = null
        var isAnimated: Boolean? = null
        var thumbnailUrl: String? = null
        var displayOrder: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped by both name and value, so extra server fields
                    // don't stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once, which is a different error from
                    // the key being absent.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    packId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packId", "packId", reader)
                }

                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }

                3 -> {
                    isAnimated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnimated", "isAnimated", reader)
                }

                // An absent key and a JSON null both leave thumbnailUrl null.
                4 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)

                // The error names both the property displayOrder and its JSON key "num".
                5 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder", "num", reader)
            }
        }
        reader.endObject()

        // Required keys are checked only here. For example, {"id","packId","imageUrl","num"}
        // without isAnimated throws missingProperty for isAnimated.
        return EmoticonItemDataModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            packId = packId ?: throw Util.missingProperty("packId", "packId", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            isAnimated = isAnimated ?: throw Util.missingProperty("isAnimated", "isAnimated", reader),
            thumbnailUrl = thumbnailUrl,
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "num", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EmoticonItemDataModel?) {
        // A null model can't be written directly; callers who need null output must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("packId")
        stringAdapter.toJson(writer, value.packId)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("isAnimated")
        booleanAdapter.toJson(writer, value.isAnimated)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        // The mirror of fromJson: displayOrder goes back out under "num".
        writer.name("num")
        intAdapter.toJson(writer, value.displayOrder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmoticonItemDataModel)"
}
