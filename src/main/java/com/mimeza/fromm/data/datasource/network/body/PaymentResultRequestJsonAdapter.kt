/*
 * Reads and writes PaymentResultRequest as a JSON object through one shared String adapter.
 * fromJson puts each known field into a nullable local and skips unknown names, then builds the
 * object, failing when orderId, pg or status is absent. toJson writes all five fields in a fixed
 * order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentResultRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentResultRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is orderId through 4 is
     * message.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("orderId", "pg", "status", "code", "message")

    /**
     * One adapter serves all five fields, since each is a String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentResultRequest)"

    override fun fromJson(reader: JsonReader): PaymentResultRequest {
        var orderId: String? = null
        var pg: String? = null
        var status: String? = null
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known field, including code and message, throws rather
            // than falling back to a default.
            when (reader.selectName(options)) {
                0 -> orderId =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                1 -> pg =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("pg", "pg", reader)
                2 -> status =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> code =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("code", "code", reader)
                4 -> message =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped before the next field is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent code or message becomes "", matching the constructor defaults; e.g.
        // {"orderId":"1","pg":"x","status":"ok"} yields code = "" and message = "".
        return PaymentResultRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            pg = pg ?: throw Util.missingProperty("pg", "pg", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            code = code ?: "",
            message = message ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResultRequest?) {
        // A null value cannot be written directly; callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("pg")
        stringAdapter.toJson(writer, value_.pg)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
