/*
 * Converts a TicketDataModel to and from JSON with Moshi, using three delegates for strings,
 * translations and integers. fromJson collects the six keys in any order, skips unknown ones, and
 * rejects a null value or a missing key with a JsonDataException naming the field. toJson writes
 * all six keys in the same order as the key table.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketDataModel>() {
    /**
     * Index positions here map to the branches in fromJson, from 0 for id to 5 for order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "playstoreProductId",
            "titleOverseas", "purchaseMethodOverseas", "slot", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    private val translationTypeDataModelAdapter: JsonAdapter<TranslationTypeDataModel> = moshi.adapter(TranslationTypeDataModel::class.java, kotlin.collections.emptySet(), "titleOverseas")

    /**
     * Both slot and order go through the primitive int adapter, which accepts only whole numbers
     * within Int range. A value of 2.5, or one past Int.MAX_VALUE, is rejected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "slot")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "TicketDataModel" + ")")
    }

    /**
     * Holders start null; a repeated key overwrites the earlier value, and the constructor call
     * below checks that all six were seen.
     */
    override fun fromJson(reader: JsonReader): TicketDataModel {
        var id: String? = null
        var playstoreProductId: String? = null
        var titleOverseas: TranslationTypeDataModel? = null
        var purchaseMethodOverseas: TranslationTypeDataModel? = null
        var slot: Int? = null
        var order: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and leaves the name unread, so the last branch must skip it.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> playstoreProductId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playstoreProductId",
                        "playstoreProductId", reader)
                2 -> titleOverseas = translationTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleOverseas",
                        "titleOverseas", reader)
                3 -> purchaseMethodOverseas = translationTypeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseMethodOverseas",
                        "purchaseMethodOverseas", reader)
                4 -> slot = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slot", "slot", reader)
                5 -> order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, including nested objects, so the reader
                    // is left positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so with nothing present the error reports
        // id first.
        return TicketDataModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                playstoreProductId = playstoreProductId ?: throw
                Util.missingProperty("playstoreProductId", "playstoreProductId",
                        reader),
                titleOverseas = titleOverseas ?: throw Util.missingProperty(
                        "titleOverseas", "titleOverseas", reader),
                purchaseMethodOverseas = purchaseMethodOverseas ?: throw
                Util.missingProperty("purchaseMethodOverseas",
                        "purchaseMethodOverseas", reader),
                slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
                order = order ?: throw Util.missingProperty("order", "order",
                        reader)
        )
    }

    /**
     * The model itself may not be null; callers that need null must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: TicketDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fields are non-null, so every key is always written, in table order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("playstoreProductId")
        stringAdapter.toJson(writer, value.playstoreProductId)
        writer.name("titleOverseas")
        translationTypeDataModelAdapter.toJson(writer, value.titleOverseas)
        writer.name("purchaseMethodOverseas")
        translationTypeDataModelAdapter.toJson(writer, value.purchaseMethodOverseas)
        writer.name("slot")
        intAdapter.toJson(writer, value.slot)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
