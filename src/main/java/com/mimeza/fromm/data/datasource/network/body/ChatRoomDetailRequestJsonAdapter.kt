/*
 * Converts ChatRoomDetailRequest to and from JSON with Moshi, using one nullable String adapter
 * and one nullable Boolean adapter. fromJson reads the three optional names and marks each one
 * seen in mask0. When all three appear, it calls the constructor directly. Otherwise it calls the
 * reflective defaults constructor, cached in constructorRef after the first lookup, so absent
 * fields take their declared defaults. toJson always writes all three names.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatRoomDetailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatRoomDetailRequest>() {
    /**
     * The indices 0 to 2 returned by selectName map to name, nick and pushEnabled; the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "nick",
        "pushEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pushEnabled")

    @Volatile
    private var constructorRef: Constructor<ChatRoomDetailRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatRoomDetailRequest)"
    }

    override fun fromJson(reader: JsonReader): ChatRoomDetailRequest? {
        var name: String? = null
        var nick: String? = null
        var pushEnabled: Boolean? = null
        // Bits 0, 1 and 2 start set and are cleared when name, nick and pushEnabled, in that
        // order, are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null sent by the
                    // caller replaces the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pushEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three names appeared. If only
        // nick appears, mask0 is 0xfffffffd, so this check fails and the reflective path applies
        // defaults to name and pushEnabled.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChatRoomDetailRequest(
                name = name,
                nick = nick,
                pushEnabled = pushEnabled
            )
        }
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The parameter types are the three property types, the int mask and
            // DefaultConstructorMarker, matching Kotlin's defaults constructor for this class.
            localConstructorRef =
                ChatRoomDetailRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // null fills the DefaultConstructorMarker slot.
        return localConstructorRef.newInstance(name, nick, pushEnabled, mask0, null)
    }

    /**
     * A null root value throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoomDetailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("pushEnabled")
        nullableBooleanAdapter.toJson(writer, value_.pushEnabled)
        writer.endObject()
    }
}
