/*
 * Converts EmoticonPackDataModel to and from JSON objects using Moshi. The constructor resolves
 * one delegate adapter per value type from the given Moshi instance, and both directions reuse
 * these adapters. fromJson matches each incoming key against a fixed name table and stores the
 * parsed value in a local. It then builds the model, throwing if a required key was missing or
 * held JSON null. toJson writes every property under the same fixed keys in table order, with the
 * displayOrder property stored under the "num" key.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class EmoticonPackDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonPackDataModel>() {
    /**
     * The position of each name must match the numeric branches in fromJson: selectName returns
     * the matched index, or -1 for an unknown name. For example, "num" is at index 11, so it feeds
     * displayOrder.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "titleNameOverseas", "artiNamesOverseas",
            "artiIds", "nameAdmin", "isAnimated", "emoticonType", "thumbnailUrl", "tabIconUrl", "storeUrl",
            "isDownloadable", "num", "endAt", "isAutoRenewal", "renewalAt")

    /**
     * Shared by id, nameAdmin, emoticonType, thumbnailUrl and tabIconUrl. Each caller rejects a
     * null result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val translationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel> =
            moshi.adapter(TranslationTypeDataModel::class.java, emptySet(), "titleNameOverseas")

    private val listOfTranslationTypeDataModelAdapter: JsonAdapter<List<TranslationTypeDataModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TranslationTypeDataModel::class.java),
                    emptySet(), "artiNamesOverseas")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "artiIds")

    /**
     * Shared by the required flags isAnimated and isDownloadable. A null result is rejected by the
     * caller.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAnimated")

    /**
     * Used only for storeUrl, where a JSON null is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "storeUrl")

    // Read from and written to the "num" key.
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")

    /**
     * Shared by endAt and renewalAt. The Date format is whatever the supplied Moshi instance
     * resolves for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "endAt")

    /**
     * Uses the boxed Boolean type so isAutoRenewal can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAutoRenewal")

    /**
     * The capacity of 43 is exactly the length of the result,
     * "GeneratedJsonAdapter(EmoticonPackDataModel)", which is 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EmoticonPackDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): EmoticonPackDataModel {
        // Every local starts as null so that after the loop a required key that never appeared can
        // be detected. If a key repeats, the last value read wins.
        var id_: String? = null
        var titleNameOverseas: TranslationTypeDataModel? = null
        var artiNamesOverseas: List<TranslationTypeDataModel>? = null
        var artiIds: List<String>? = null
        var nameAdmin: String? = null
        var isAnimated: Boolean? = null
        var emoticonType: String? = null
        var thumbnailUrl: String? = null
        var tabIconUrl: String? = null
        var storeUrl: String? = null
        var isDownloadable: Boolean? = null
        var displayOrder: Int? = null
        var endAt: Date? = null
        var isAutoRenewal: Boolean? = null
        var renewalAt: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, before
                // the object is finished. A key that is absent altogether fails later, with
                // missingProperty.
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> titleNameOverseas = translationTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleNameOverseas", "titleNameOverseas", reader)
                2 -> artiNamesOverseas = listOfTranslationTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("artiNamesOverseas", "artiNamesOverseas", reader)
                3 -> artiIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("artiIds", "artiIds", reader)
                4 -> nameAdmin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nameAdmin", "nameAdmin", reader)
                5 -> isAnimated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAnimated", "isAnimated", reader)
                6 -> emoticonType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emoticonType", "emoticonType", reader)
                7 -> thumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                8 -> tabIconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tabIconUrl", "tabIconUrl", reader)
                // For storeUrl, both an absent key and a JSON null leave the value as null.
                9 -> storeUrl = nullableStringAdapter.fromJson(reader)
                10 -> isDownloadable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDownloadable", "isDownloadable", reader)
                // The "num" key fills displayOrder, and a null or absent value stays null.
                11 -> displayOrder = nullableIntAdapter.fromJson(reader)
                12 -> endAt = nullableDateAdapter.fromJson(reader)
                13 -> isAutoRenewal = nullableBooleanAdapter.fromJson(reader)
                14 -> renewalAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unknown keys never stop parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()

        // Required properties that never appeared throw here. For example, a payload that has
        // every key except "artiIds" fails with missingProperty for artiIds, while the optional
        // five can stay null.
        return EmoticonPackDataModel(
                id = id_ ?: throw Util.missingProperty("id", "id", reader),
                titleNameOverseas = titleNameOverseas ?: throw Util.missingProperty("titleNameOverseas", "titleNameOverseas", reader),
                artiNamesOverseas = artiNamesOverseas ?: throw Util.missingProperty("artiNamesOverseas", "artiNamesOverseas", reader),
                artiIds = artiIds ?: throw Util.missingProperty("artiIds", "artiIds", reader),
                nameAdmin = nameAdmin ?: throw Util.missingProperty("nameAdmin", "nameAdmin", reader),
                isAnimated = isAnimated ?: throw Util.missingProperty("isAnimated", "isAnimated", reader),
                emoticonType = emoticonType ?: throw Util.missingProperty("emoticonType", "emoticonType", reader),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                tabIconUrl = tabIconUrl ?: throw Util.missingProperty("tabIconUrl", "tabIconUrl", reader),
                storeUrl = storeUrl,
                isDownloadable = isDownloadable ?: throw Util.missingProperty("isDownloadable", "isDownloadable", reader),
                displayOrder = displayOrder,
                endAt = endAt,
                isAutoRenewal = isAutoRenewal,
                renewalAt = renewalAt
        )
    }

    override fun toJson(writer: JsonWriter, value: EmoticonPackDataModel?) {
        // A null top-level value is refused; callers that need null support must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so output can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("titleNameOverseas")
        translationTypeDataModelAdapter.toJson(writer, value.titleNameOverseas)
        writer.name("artiNamesOverseas")
        listOfTranslationTypeDataModelAdapter.toJson(writer, value.artiNamesOverseas)
        writer.name("artiIds")
        listOfStringAdapter.toJson(writer, value.artiIds)
        writer.name("nameAdmin")
        stringAdapter.toJson(writer, value.nameAdmin)
        writer.name("isAnimated")
        booleanAdapter.toJson(writer, value.isAnimated)
        writer.name("emoticonType")
        stringAdapter.toJson(writer, value.emoticonType)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("tabIconUrl")
        stringAdapter.toJson(writer, value.tabIconUrl)
        writer.name("storeUrl")
        nullableStringAdapter.toJson(writer, value.storeUrl)
        writer.name("isDownloadable")
        booleanAdapter.toJson(writer, value.isDownloadable)
        // displayOrder is written under "num" to mirror how fromJson reads it.
        writer.name("num")
        nullableIntAdapter.toJson(writer, value.displayOrder)
        writer.name("endAt")
        nullableDateAdapter.toJson(writer, value.endAt)
        writer.name("isAutoRenewal")
        nullableBooleanAdapter.toJson(writer, value.isAutoRenewal)
        writer.name("renewalAt")
        nullableDateAdapter.toJson(writer, value.renewalAt)
        writer.endObject()
    }
}
