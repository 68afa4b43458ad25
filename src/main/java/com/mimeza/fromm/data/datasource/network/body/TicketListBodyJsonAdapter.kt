/*
 * Converts TicketListBody to and from JSON for Moshi. Reading walks the object and decodes the
 * "TicketInfos" array through a list adapter obtained from the Moshi instance. A bit mask records
 * whether that key appeared. When the key is absent, the object is built through Kotlin's
 * default-argument constructor so the declared empty-list default applies. Writing always emits
 * the array under the same key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketListBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketListBody>() {
    /**
     * selectName returns index 0 for this single known key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TicketInfos")

    private val listOfTicketInfoBodyAdapter: JsonAdapter<List<TicketListBody.TicketInfoBody>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketListBody.TicketInfoBody::class.java), emptySet(), "ticketInfos")

    /**
     * Caches the reflective constructor. Volatile lets other threads see a published lookup,
     * although two threads may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<TicketListBody>? = null

    override fun fromJson(reader: JsonReader): TicketListBody? {
        var ticketInfos: List<TicketListBody.TicketInfoBody>? = null
        // Bit 0 set means ticketInfos was not read and must take its default. The value -1 starts
        // with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the array throws instead of falling back to the
                    // default.
                    ticketInfos = listOfTicketInfoBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketInfos", "TicketInfos", reader)
                    // Clear the bit for the first (defaulted) constructor parameter
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so the key was read and the plain constructor
        // gets the parsed list.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TicketListBody(
                ticketInfos = ticketInfos as List<TicketListBody.TicketInfoBody>,
            )
        } else {
            // For input {}, the mask stays -1, and the default-argument constructor receives -1
            // and substitutes emptyList().
            val localConstructor: Constructor<TicketListBody> = this.constructorRef ?:
                TicketListBody::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                ticketInfos,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TicketListBody?) {
        // Null values are rejected, so callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("TicketInfos")
        listOfTicketInfoBodyAdapter.toJson(writer, value_.ticketInfos)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TicketListBody").append(')')
    }
}
