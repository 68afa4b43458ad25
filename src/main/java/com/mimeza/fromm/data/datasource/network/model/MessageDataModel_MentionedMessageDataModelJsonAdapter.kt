/*
 * Reads and writes the mentioned-message object nested inside a chat message, working like the
 * outer message adapter but over six keys. fromJson matches each key by its index in options and
 * fills nullable locals. It then builds the model, requiring messageId, userId and content. toJson
 * writes all six keys in options order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MessageDataModel_MentionedMessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel.MentionedMessageDataModel>() {
    /**
     * Indices 0 to 5 drive the when in fromJson, and the last key, emoticon, fills emoticonItem.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "userId", "content",
            "deletedAt", "reportedAt", "emoticon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messageId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "deletedAt")

    private val nullableEmoticonItemDataModelAdapter: JsonAdapter<EmoticonItemDataModel?> =
            moshi.adapter(EmoticonItemDataModel::class.java, emptySet(), "emoticonItem")

    override fun toString(): String = "GeneratedJsonAdapter(MessageDataModel.MentionedMessageDataModel)"

    /**
     * A JSON null for a required key fails at once with unexpectedNull, while an absent required
     * key fails after endObject with missingProperty. The optional dates and the emoticon accept
     * both null and absence. Duplicate keys keep the last value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): MessageDataModel.MentionedMessageDataModel {
        var messageId: String? = null
        var userId: String? = null
        var content: String? = null
        var deletedAt: Date? = null
        var reportedAt: Date? = null
        var emoticonItem: EmoticonItemDataModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                1 -> userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                2 -> content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> deletedAt = nullableDateAdapter.fromJson(reader)
                4 -> reportedAt = nullableDateAdapter.fromJson(reader)
                5 -> emoticonItem = nullableEmoticonItemDataModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The positional arguments must follow the order of the MentionedMessageDataModel
        // constructor.
        return MessageDataModel.MentionedMessageDataModel(
                messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                deletedAt,
                reportedAt,
                emoticonItem)
    }

    /**
     * Rejects null in the same way as the outer adapter. emoticonItem is written under the key
     * emoticon so that the output matches what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: MessageDataModel.MentionedMessageDataModel?) {
        if (value_ ==  null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("messageId")
            stringAdapter.toJson(this, value_.messageId)
            name("userId")
            stringAdapter.toJson(this, value_.userId)
            name("content")
            stringAdapter.toJson(this, value_.content)
            name("deletedAt")
            nullableDateAdapter.toJson(this, value_.deletedAt)
            name("reportedAt")
            nullableDateAdapter.toJson(this, value_.reportedAt)
            name("emoticon")
            nullableEmoticonItemDataModelAdapter.toJson(this, value_.emoticonItem)
            endObject()
        }
    }
}
