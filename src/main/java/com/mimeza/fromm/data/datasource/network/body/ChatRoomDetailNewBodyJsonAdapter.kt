/*
 * Converts ChatRoomDetailNewBody to and from JSON with Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per property type, and fromJson and toJson both use them.
 * fromJson reads each known name into a local variable and fails on a null required value. It
 * records in mask0 which of the five defaulted properties were present. If all five were present,
 * it calls the constructor directly; otherwise it calls Kotlin's defaults constructor through
 * reflection, and that constructor is looked up once and cached in constructorRef. toJson writes
 * all fifteen names in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.ChatNoticeDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatRoomDetailNewBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatRoomDetailNewBody>() {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the branches 0 to 14 in fromJson. Reordering or inserting a name without renumbering those
     * branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("artistName",
        "createdAt",
        "id",
        "lastMessage",
        "mqttTopic",
        "picUrl",
        "status",
        "unreadCount",
        "updatedAt",
        "userId",
        "chatRoomRules",
        "nick",
        "name",
        "pushEnabled",
        "notice")

    /**
     * The nine non-null String properties all share this one adapter. The last argument only names
     * the property in Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "artistName")

    /**
     * There is one nullable adapter per distinct property type, and properties of the same type
     * reuse it, as nick and name do with nullableStringAdapter.
     */
    private val nullableChatRoomsListLastMessageAdapter:
            JsonAdapter<ChatRoomsListLastMessage?> =
        moshi.adapter(ChatRoomsListLastMessage::class.java, emptySet(), "lastMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "unreadCount")

    private val nullableChatRoomRulesBodyAdapter: JsonAdapter<ChatRoomRulesBody?> =
        moshi.adapter(ChatRoomRulesBody::class.java, emptySet(), "chatRoomRules")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nick")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be read into the nullable
     * property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pushEnabled")

    private val nullableChatNoticeAdapter: JsonAdapter<ChatNoticeDataModel?> =
        moshi.adapter(ChatNoticeDataModel::class.java, emptySet(), "notice")

    @Volatile
    private var constructorRef: Constructor<ChatRoomDetailNewBody>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatRoomDetailNewBody)"
    }

    /**
     * Expects the reader to be at the start of an object, and consumes that whole object. Failures
     * are reported with the JSON path via Util.
     */
    override fun fromJson(reader: JsonReader): ChatRoomDetailNewBody? {
        // Every local starts as null so that, after the loop, a required property still null means
        // it never appeared.
        var artistName: String? = null
        var createdAt: String? = null
        var id_: String? = null
        var lastMessage: ChatRoomsListLastMessage? = null
        var mqttTopic: String? = null
        var picUrl: String? = null
        var status: String? = null
        var unreadCount: Int? = null
        var updatedAt: String? = null
        var userId: String? = null
        var chatRoomRules: ChatRoomRulesBody? = null
        var nick: String? = null
        var name: String? = null
        var pushEnabled: Boolean? = null
        var notice: ChatNoticeDataModel? = null
        // A set bit i means constructor parameter i was absent and takes its default. Only bits 10
        // to 14 are ever cleared, one for each defaulted property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, both the key and its value are discarded, so extra
                    // fields sent by the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    artistName = stringAdapter.fromJson(reader)
                    // A required property that is present but JSON null fails here with
                    // unexpectedNull. A property that is absent is only caught after the loop, by
                    // missingProperty.
                    if (artistName == null) {
                        throw Util.unexpectedNull("artistName", "artistName", reader)
                    }
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                2 -> {
                    id_ = stringAdapter.fromJson(reader)
                    if (id_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // lastMessage is nullable but declares no default, so it is not tracked in mask0.
                // Absent and null both leave it null.
                3 -> lastMessage = nullableChatRoomsListLastMessageAdapter.fromJson(reader)
                4 -> {
                    mqttTopic = stringAdapter.fromJson(reader)
                    if (mqttTopic == null) {
                        throw Util.unexpectedNull("mqttTopic", "mqttTopic", reader)
                    }
                }
                5 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    if (picUrl == null) {
                        throw Util.unexpectedNull("picUrl", "picUrl", reader)
                    }
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                7 -> {
                    unreadCount = intAdapter.fromJson(reader)
                    if (unreadCount == null) {
                        throw Util.unexpectedNull("unreadCount", "unreadCount", reader)
                    }
                }
                8 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                9 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                10 -> {
                    chatRoomRules = nullableChatRoomRulesBodyAdapter.fromJson(reader)
                    // Each defaulted branch clears the bit equal to its index; here that is bit
                    // 10, or 0x400. The bit is cleared even when the value is JSON null, so an
                    // explicit null overrides the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    pushEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    notice = nullableChatNoticeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        // endObject checks that the object closed, which the reflective path depends on before
        // building the value.
        reader.endObject()
        // 0xffff83ff is -1 with bits 10 to 14 cleared, meaning all five defaulted properties were
        // present. If only nick is missing, mask0 is 0xffff8bff and the reflective path below
        // runs.
        if (mask0 == 0xffff83ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val localArtistName = artistName ?: throw Util.missingProperty("artistName",
                "artistName", reader)
            val localCreatedAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                reader)
            val localId_ = id_ ?: throw Util.missingProperty("id", "id", reader)
            val localMqttTopic = mqttTopic ?: throw Util.missingProperty("mqttTopic", "mqttTopic",
                reader)
            val localPicUrl = picUrl ?: throw Util.missingProperty("picUrl", "picUrl", reader)
            val localStatus = status ?: throw Util.missingProperty("status", "status", reader)
            val localUnreadCount = unreadCount ?: throw Util.missingProperty("unreadCount",
                "unreadCount", reader)
            val localUpdatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt",
                reader)
            val localUserId = userId ?: throw Util.missingProperty("userId", "userId", reader)
            // This path avoids reflection. It runs only when all five defaulted properties
            // appeared, so no default is needed.
            return ChatRoomDetailNewBody(
                artistName = localArtistName,
                createdAt = localCreatedAt,
                id = localId_,
                lastMessage = lastMessage,
                mqttTopic = localMqttTopic,
                picUrl = localPicUrl,
                status = localStatus,
                unreadCount = localUnreadCount,
                updatedAt = localUpdatedAt,
                userId = localUserId,
                chatRoomRules = chatRoomRules,
                nick = nick,
                name = name,
                pushEnabled = pushEnabled,
                notice = notice
            )
        }
        // The volatile field is read once into a local, so a single consistent reference is used
        // for the rest of the call.
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The parameter types must match the class's constructor order exactly: the fifteen
            // property types, then an int mask, then Kotlin's DefaultConstructorMarker. Kotlin
            // only reads the mask bits of parameters that declare defaults, so the still-set bits
            // 0 to 9 have no effect. For example, if only nick is absent, bit 11 stays set and
            // nick takes its declared default.
            localConstructorRef =
                ChatRoomDetailNewBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, ChatRoomsListLastMessage::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    ChatRoomRulesBody::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, ChatNoticeDataModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // The required properties are checked again on this path, because reaching it only means
        // some defaulted property was absent.
        val localArtistName = artistName ?: throw Util.missingProperty("artistName", "artistName",
            reader)
        val localCreatedAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
            reader)
        val localId_ = id_ ?: throw Util.missingProperty("id", "id", reader)
        val localMqttTopic = mqttTopic ?: throw Util.missingProperty("mqttTopic", "mqttTopic",
            reader)
        val localPicUrl = picUrl ?: throw Util.missingProperty("picUrl", "picUrl", reader)
        val localStatus = status ?: throw Util.missingProperty("status", "status", reader)
        val localUnreadCount = unreadCount ?: throw Util.missingProperty("unreadCount",
            "unreadCount", reader)
        val localUpdatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt",
            reader)
        val localUserId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        // mask0 fills the int parameter, and null fills the DefaultConstructorMarker slot, which
        // is only a signature placeholder.
        return localConstructorRef.newInstance(
            localArtistName,
            localCreatedAt,
            localId_,
            lastMessage,
            localMqttTopic,
            localPicUrl,
            localStatus,
            localUnreadCount,
            localUpdatedAt,
            localUserId,
            chatRoomRules,
            nick,
            name,
            pushEnabled,
            notice,
            mask0,
            null
        )
    }

    /**
     * Writes every property, nullable ones included, through the same delegates used for reading.
     * Whether null values appear in the output depends on the writer's own null settings.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoomDetailNewBody?) {
        // A null root value is rejected; callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artistName")
        stringAdapter.toJson(writer, value_.artistName)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        // This is the same name-then-value step as the other properties, written with also.
        writer.name("id").also { stringAdapter.toJson(it, value_.id) }
        writer.name("lastMessage")
        nullableChatRoomsListLastMessageAdapter.toJson(writer, value_.lastMessage)
        writer.name("mqttTopic")
        stringAdapter.toJson(writer, value_.mqttTopic)
        writer.name("picUrl")
        stringAdapter.toJson(writer, value_.picUrl)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("unreadCount")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("chatRoomRules")
        nullableChatRoomRulesBodyAdapter.toJson(writer, value_.chatRoomRules)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pushEnabled")
        nullableBooleanAdapter.toJson(writer, value_.pushEnabled)
        writer.name("notice")
        nullableChatNoticeAdapter.toJson(writer, value_.notice)
        writer.endObject()
    }
}
