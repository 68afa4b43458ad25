/*
 * Reads and writes LiveUserDataModel as a JSON object through Moshi, and hands each value type to
 * its own adapter, fetched once at construction. fromJson collects the values into nullable locals
 * in any key order, then checks that the required ones are present when the object ends. userId,
 * level, hasSupervisor and chatToken must be present and non-null. nickname, playbackUrl and
 * chatPolicy stay null when their keys are missing. toJson writes all seven keys in declaration
 * order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveUserDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveUserDataModel>() {
    /**
     * This order fixes the selectName indices 0 to 6 used in fromJson, so inserting a key means
     * renumbering the branches.
     */
    private val options = JsonReader.Options.of(
        "userId", "level", "hasSupervisor", "chatToken", "nickname", "playbackUrl", "chatPolicy",
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasSupervisor")
    /**
     * Kept apart from stringAdapter because these fields accept null as a value, while the
     * stringAdapter results are null-checked.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nickname")
    /**
     * The nested chat policy object is parsed by whatever adapter Moshi resolves for
     * LiveChatPolicyDataModel.
     */
    private val nullableLiveChatPolicyDataModelAdapter = moshi.adapter<LiveChatPolicyDataModel?>(
        LiveChatPolicyDataModel::class.java,
        emptySet(),
        "chatPolicy",
    )

    override fun toString(): String = "GeneratedJsonAdapter(LiveUserDataModel)"

    override fun fromJson(reader: JsonReader): LiveUserDataModel {
        var userId: String? = null
        var level: String? = null
        // Boolean? rather than Boolean lets "not seen yet" differ from false, so a missing
        // hasSupervisor fails instead of quietly becoming false.
        var hasSupervisor: Boolean? = null
        var chatToken: String? = null
        var nickname: String? = null
        var playbackUrl: String? = null
        var chatPolicy: LiveChatPolicyDataModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                // "hasSupervisor": null throws here, just as a null does for the required string
                // fields.
                2 -> hasSupervisor = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasSupervisor", "hasSupervisor", reader)
                3 -> chatToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatToken", "chatToken", reader)
                // For the nullable fields, a JSON null and a missing key give the same result,
                // null.
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> playbackUrl = nullableStringAdapter.fromJson(reader)
                6 -> chatPolicy = nullableLiveChatPolicyDataModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"userId":"u1","level":"2","chatToken":"t"} fails at hasSupervisor with
        // missingProperty, even though the other required values were read.
        return LiveUserDataModel(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            hasSupervisor = hasSupervisor ?: throw Util.missingProperty("hasSupervisor", "hasSupervisor", reader),
            chatToken = chatToken ?: throw Util.missingProperty("chatToken", "chatToken", reader),
            nickname = nickname,
            playbackUrl = playbackUrl,
            chatPolicy = chatPolicy,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveUserDataModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("hasSupervisor")
        booleanAdapter.toJson(writer, value_.hasSupervisor)
        writer.name("chatToken")
        stringAdapter.toJson(writer, value_.chatToken)
        writer.name("nickname")
        // A null nickname is still passed to the adapter here rather than being skipped, and the
        // same holds for playbackUrl and chatPolicy.
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("playbackUrl")
        nullableStringAdapter.toJson(writer, value_.playbackUrl)
        writer.name("chatPolicy")
        nullableLiveChatPolicyDataModelAdapter.toJson(writer, value_.chatPolicy)
        writer.endObject()
    }
}
