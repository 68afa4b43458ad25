/*
 * Converts ChatRoomsListBody to and from a JSON object with the keys list and total, using a
 * list-element adapter and a primitive Int adapter taken from the supplied Moshi instance.
 * fromJson reads each key into a local nullable and rejects a JSON null for either one. After the
 * object ends, it checks that both keys were present and then builds the body. toJson writes both
 * keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class ChatRoomsListBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomsListBody>() {

    /**
     * Index 0 is list and index 1 is total; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val listOfChatRoomsListItemAdapter: JsonAdapter<List<ChatRoomsListItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChatRoomsListItem::class.java)
            , emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "total")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatRoomsListBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoomsListBody {
        var list: List<ChatRoomsListItem>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfChatRoomsListItemAdapter.fromJson(reader)
                    // A JSON null for either required key throws at once instead of being treated
                    // as a missing key.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // list is checked first, so an object missing both keys reports list; for {"total": 3} the
        // error also names list.
        if (list == null) {
            throw Util.missingProperty("list", "list", reader)
        }
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        } else {
            return ChatRoomsListBody(
                    list = list!!,
                    total = total!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomsListBody?) {
        // Null input throws; wrap this adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfChatRoomsListItemAdapter.toJson(writer, value_.list)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
