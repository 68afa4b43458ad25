/*
 * Converts PurchaseTicketDataModel to and from a JSON object through Moshi. The constructor asks
 * Moshi once for a delegate adapter per property type, and every call reuses them. fromJson reads
 * keys in any order into nullable locals, matching names by their index in options, and then
 * builds the model. Any required key that is absent or null throws. toJson writes all nine keys in
 * one fixed order, whatever order they were read in.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PurchaseTicketDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseTicketDataModel>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match those
     * positions 0 to 8, so reordering names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "purchaseId", "originalPurchaseId",
            "currentTicket", "nextTicket", "startAt", "endAt", "leftDay", "autoRenewal")

    /**
     * One String adapter serves id, purchaseId and originalPurchaseId. The last argument only
     * names a property for Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Both TicketDataModel adapters come from the same lookup. This one is only used where
     * fromJson rejects a null result.
     */
    private val ticketDataModelAdapter: JsonAdapter<TicketDataModel> =
            moshi.adapter(TicketDataModel::class.java, emptySet(), "currentTicket")

    /**
     * nextTicket keeps whatever this returns, including null, so no null check follows its read.
     */
    private val nullableTicketDataModelAdapter: JsonAdapter<TicketDataModel?> =
            moshi.adapter(TicketDataModel::class.java, emptySet(), "nextTicket")

    /**
     * Moshi has no built-in adapter for the platform type java.util.Date, so building this adapter
     * fails unless the Moshi instance has one registered.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "startAt")

    /**
     * The primitive long adapter reads with nextLong, so a JSON number that is not a whole long
     * fails while being read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "leftDay")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "autoRenewal")

    /**
     * The capacity matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 23 for the
     * model name and 1 for ')' make 45.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PurchaseTicketDataModel").append(')') }

    /**
     * Each local starts as null, so that after the loop null means the key never appeared.
     */
    override fun fromJson(reader: JsonReader): PurchaseTicketDataModel {
        var id: String? = null
        var purchaseId: String? = null
        var originalPurchaseId: String? = null
        var currentTicket: TicketDataModel? = null
        var nextTicket: TicketDataModel? = null
        var startAt: Date? = null
        var endAt: Date? = null
        var leftDay: Long? = null
        var autoRenewal: Boolean? = null
        // beginObject throws if the next token is not an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once, naming the field and the
                // reader's path, before the rest of the object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> purchaseId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("purchaseId", "purchaseId", reader)
                2 -> originalPurchaseId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalPurchaseId", "originalPurchaseId", reader)
                3 -> currentTicket = ticketDataModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currentTicket", "currentTicket", reader)
                // An explicit null and a missing key both leave nextTicket null.
                4 -> nextTicket = nullableTicketDataModelAdapter.fromJson(reader)
                5 -> startAt = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startAt", "startAt", reader)
                6 -> endAt = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endAt", "endAt", reader)
                7 -> leftDay = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("leftDay", "leftDay", reader)
                8 -> autoRenewal = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("autoRenewal", "autoRenewal", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, nested objects included, are dropped, so extra
                    // keys from the server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty here. For example, an object
        // without "leftDay" fails at this point, after the whole object has been read.
        return PurchaseTicketDataModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            purchaseId = purchaseId ?: throw Util.missingProperty("purchaseId", "purchaseId",
                    reader),
            originalPurchaseId = originalPurchaseId ?: throw
                    Util.missingProperty("originalPurchaseId", "originalPurchaseId", reader),
            currentTicket = currentTicket ?: throw Util.missingProperty("currentTicket",
                    "currentTicket", reader),
            nextTicket = nextTicket,
            startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
            endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader),
            leftDay = leftDay ?: throw Util.missingProperty("leftDay", "leftDay", reader),
            autoRenewal = autoRenewal ?: throw Util.missingProperty("autoRenewal", "autoRenewal",
                    reader)
        )
    }

    /**
     * The model parameter must be non-null. A caller that needs to write null uses this adapter
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseTicketDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in declaration order, which is not necessarily the order they were
        // read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("purchaseId")
        stringAdapter.toJson(writer, value_.purchaseId)
        writer.name("originalPurchaseId")
        stringAdapter.toJson(writer, value_.originalPurchaseId)
        writer.name("currentTicket")
        ticketDataModelAdapter.toJson(writer, value_.currentTicket)
        writer.name("nextTicket")
        nullableTicketDataModelAdapter.toJson(writer, value_.nextTicket)
        writer.name("startAt")
        dateAdapter.toJson(writer, value_.startAt)
        writer.name("endAt")
        dateAdapter.toJson(writer, value_.endAt)
        writer.name("leftDay")
        longAdapter.toJson(writer, value_.leftDay)
        writer.name("autoRenewal")
        booleanAdapter.toJson(writer, value_.autoRenewal)
        writer.endObject()
    }
}
