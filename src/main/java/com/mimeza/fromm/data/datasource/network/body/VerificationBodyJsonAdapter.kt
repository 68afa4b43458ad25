/*
 * Converts VerificationBody to and from JSON with Moshi's streaming reader and writer, and hands
 * the nested ticket object to the adapter Moshi supplies for PurchaseTicketDataModel. fromJson
 * scans the object once, matching each name against a prebuilt options table, and checks for the
 * required field only after endObject. toJson writes the single key and delegates its value.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationBody>() {
    /**
     * selectName returns 0 when the current key is usingTicket and -1 for any key not in this
     * table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usingTicket")
    private val purchaseTicketDataModelAdapter =
        moshi.adapter<PurchaseTicketDataModel>(PurchaseTicketDataModel::class.java, emptySet(), "usingTicket")

    override fun fromJson(reader: JsonReader): VerificationBody {
        reader.beginObject()
        var usingTicket: PurchaseTicketDataModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, unlike an absent key,
                // which fails later with missingProperty.
                0 -> usingTicket = purchaseTicketDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usingTicket", "usingTicket", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so
                    // {"usingTicket":{...},"extra":1} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    // Ignore unknown names.
                }
            }
        }
        reader.endObject()
        return VerificationBody(
            usingTicket =
                usingTicket
                    ?: throw Util.missingProperty("usingTicket", "usingTicket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerificationBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usingTicket")
        purchaseTicketDataModelAdapter.toJson(writer, value_.usingTicket)
        writer.endObject()
    }

    /**
     * The capacity of 38 is exactly the length of GeneratedJsonAdapter(VerificationBody), so the
     * builder never grows.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("VerificationBody").append(')')
    }
}
