/*
 * Serializes ReplyChatMessageBody with Moshi by delegating the single "message" field to the
 * MessageDataModel adapter. fromJson collects the field while skipping unknown keys and requires
 * it both to be present and to be non-null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.MessageDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyChatMessageBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReplyChatMessageBody>() {
    /**
     * The single name gets index 0, which matches the only named branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageDataModelAdapter: JsonAdapter<MessageDataModel> =
        moshi.adapter(MessageDataModel::class.java, emptySet(), "message")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReplyChatMessageBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ReplyChatMessageBody {
        reader.beginObject()
        var message: MessageDataModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "message" throws here rather than at the missing check.
                0 -> message = messageDataModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)

                -1 -> {
                    // Unknown keys are dropped, so an object with extra fields still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "message", such as {}, throws missingProperty.
        return ReplyChatMessageBody(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplyChatMessageBody?) {
        // A null body throws, so nullable output requires nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageDataModelAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
