/*
 * Converts DowngradePlaystoreBody to and from a JSON object with a single usingTicket field, and
 * hands the ticket itself to an adapter taken from the given Moshi instance. Reading stores the
 * ticket in a nullable local and builds the body only after the object is closed, so a missing or
 * null ticket throws instead of producing a partial value.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DowngradePlaystoreBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DowngradePlaystoreBody>() {
    /**
     * For usingTicket, selectName returns index 0; any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usingTicket")

    private val purchaseTicketDataModelAdapter: JsonAdapter<PurchaseTicketDataModel> = moshi.adapter(PurchaseTicketDataModel::class.java, emptySet(), "usingTicket")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DowngradePlaystoreBody").append(')') }

    override fun fromJson(reader: JsonReader): DowngradePlaystoreBody {
        var usingTicket: PurchaseTicketDataModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A usingTicket key whose value is JSON null is rejected here with unexpectedNull
                // rather than stored.
                0 -> usingTicket = purchaseTicketDataModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("usingTicket", "usingTicket", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, usingTicket is still null at this point and missingProperty
        // is thrown.
        return DowngradePlaystoreBody(
            usingTicket = usingTicket ?: throw Util.missingProperty("usingTicket",
                "usingTicket", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DowngradePlaystoreBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usingTicket")
        purchaseTicketDataModelAdapter.toJson(writer, value_.usingTicket)
        writer.endObject()
    }
}
