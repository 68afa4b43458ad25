/*
 * Converts UsingTicketBody to and from a JSON object with the one key usingTicket. The ticket
 * value goes to a PurchaseTicketDataModel adapter from Moshi, while this class walks the outer
 * object. Unlike the other bodies, nothing here is required: a missing key and a null result both
 * give a body with a null ticket. Unknown keys are skipped, and a null body is refused on write.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("ClassName")
class UsingTicketBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsingTicketBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("usingTicket")

    private val nullablePurchaseTicketDataModelAdapter: JsonAdapter<PurchaseTicketDataModel> =
        moshi.adapter(PurchaseTicketDataModel::class.java, emptySet(), "usingTicket")

    /**
     * The capacity of 37 is the exact length of GeneratedJsonAdapter(UsingTicketBody).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UsingTicketBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UsingTicketBody {
        reader.beginObject()
        var usingTicket: PurchaseTicketDataModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter's result is stored without a null check, and a later duplicate key
                // overwrites it.
                0 -> usingTicket = nullablePurchaseTicketDataModelAdapter.fromJson(reader)

                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UsingTicketBody(usingTicket = usingTicket)
    }

    override fun toJson(writer: JsonWriter, value_: UsingTicketBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usingTicket")
        // The usingTicket name is written even for a null ticket, leaving the null value to the
        // ticket adapter.
        nullablePurchaseTicketDataModelAdapter.toJson(writer, value_.usingTicket)
        writer.endObject()
    }
}
