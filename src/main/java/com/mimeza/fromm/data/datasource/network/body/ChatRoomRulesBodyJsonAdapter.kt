/*
 * Converts ChatRoomRulesBody to and from a JSON object with six keys, passing each value to a
 * Moshi adapter that is fetched once in the constructor. fromJson stores each key in a local
 * variable and uses an int mask to record whether showChatInputBox appeared. It then calls either
 * the primary constructor or a reflected defaults constructor that receives the mask. Only
 * chatMaxLength is required; the other keys may be absent or null, and toJson always writes all
 * six keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("unused")
internal class ChatRoomRulesBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomRulesBody>() {

    /**
     * The position of each name here is the index that selectName returns, so reordering the names
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatCountInterval",
            "chatMaxLength", "forbiddenWords", "maxSendChatCount", "today", "showChatInputBox")

    /**
     * This adapter is shared by chatCountInterval and maxSendChatCount; the boxed Long type lets a
     * JSON null come through as Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "chatCountInterval")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "chatMaxLength")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "forbiddenWords")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "today")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showChatInputBox")

    @Volatile
    private var constructorRef: Constructor<ChatRoomRulesBody>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatRoomRulesBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoomRulesBody {
        var chatCountInterval: Long? = null
        var chatMaxLength: Long? = null
        var forbiddenWords: List<String>? = null
        var maxSendChatCount: Long? = null
        var today: Date? = null
        var showChatInputBox: Boolean? = null
        // All bits start set, and bit 5 (value 32) is cleared once showChatInputBox is read, even
        // when its value is null, so an explicit null is passed on instead of the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatCountInterval = nullableLongAdapter.fromJson(reader)
                1 -> {
                    chatMaxLength = longAdapter.fromJson(reader)
                    if (chatMaxLength == null) {
                        // A key that is present with a null value is rejected here, separately
                        // from the missing-key check after the loop.
                        throw Util.unexpectedNull("chatMaxLength", "chatMaxLength", reader)
                    }
                }
                2 -> forbiddenWords = nullableListOfStringAdapter.fromJson(reader)
                3 -> maxSendChatCount = nullableLongAdapter.fromJson(reader)
                4 -> today = nullableDateAdapter.fromJson(reader)
                5 -> {
                    showChatInputBox = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when showChatInputBox is present, mask is 0xffffffdf and the primary
        // constructor is used; when it is absent, mask stays -1, so bit 5 tells the defaults
        // constructor below to use the declared default for that parameter.
        if (mask == 0xffffffdf.toInt()) {
            if (chatMaxLength == null) {
                throw Util.missingProperty("chatMaxLength", "chatMaxLength", reader)
            }
            return ChatRoomRulesBody(
                    chatCountInterval = chatCountInterval,
                    chatMaxLength = chatMaxLength,
                    forbiddenWords = forbiddenWords,
                    maxSendChatCount = maxSendChatCount,
                    today = today,
                    showChatInputBox = showChatInputBox
            )
        } else {
            // The parameter types must exactly match Kotlin's defaults constructor: the six
            // properties, then the Int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = (constructorRef ?:
                ChatRoomRulesBody::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType, Long::class.java, List::class.java,
                        Long::class.javaObjectType, Date::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            )
            if (chatMaxLength == null) {
                throw Util.missingProperty("chatMaxLength", "chatMaxLength", reader)
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    chatCountInterval,
                    chatMaxLength,
                    forbiddenWords,
                    maxSendChatCount,
                    today,
                    showChatInputBox,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomRulesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go through the nullable adapters; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("chatCountInterval")
        nullableLongAdapter.toJson(writer, value_.chatCountInterval)
        writer.name("chatMaxLength")
        longAdapter.toJson(writer, value_.chatMaxLength)
        writer.name("forbiddenWords")
        nullableListOfStringAdapter.toJson(writer, value_.forbiddenWords)
        writer.name("maxSendChatCount")
        nullableLongAdapter.toJson(writer, value_.maxSendChatCount)
        writer.name("today")
        nullableDateAdapter.toJson(writer, value_.today)
        writer.name("showChatInputBox")
        nullableBooleanAdapter.toJson(writer, value_.showChatInputBox)
        writer.endObject()
    }
}
