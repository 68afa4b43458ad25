/*
 * Converts ChatRoomsBody to and from a JSON object whose only key is chatRooms, and hands the list
 * to a Moshi adapter for List<ChatRoomDataModel>. fromJson requires the key to be present and
 * non-null and skips every other key; toJson writes the single key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class ChatRoomsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomsBody>() {

    /**
     * selectName returns 0 for chatRooms and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatRooms")

    private val listOfChatRoomDataModelAdapter: JsonAdapter<List<ChatRoomDataModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatRoomDataModel::class.java), emptySet(), "chatRooms")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChatRoomsBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoomsBody {
        var chatRooms: List<ChatRoomDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatRooms = listOfChatRoomDataModelAdapter.fromJson(reader)
                    // A JSON null for chatRooms fails immediately, because the property is
                    // non-nullable.
                    if (chatRooms == null) {
                        throw Util.unexpectedNull("chatRooms", "chatRooms", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the object lacks chatRooms entirely, for example an empty object
        // {}.
        if (chatRooms == null) {
            throw Util.missingProperty("chatRooms", "chatRooms", reader)
        } else {
            return ChatRoomsBody(
                    chatRooms = chatRooms
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomsBody?) {
        // Null input throws; wrap this adapter with nullSafe to allow writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatRooms")
        listOfChatRoomDataModelAdapter.toJson(writer, value_.chatRooms)
        writer.endObject()
    }
}
