/*
 * Reads and writes SendLiveMessageBody as a JSON object with a single message key, handing the
 * nested object to Moshi's adapter for LiveMessageDataModel. fromJson skips every other key and
 * requires message to be present and non-null, while toJson rejects a null root.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.LiveMessageDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendLiveMessageBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendLiveMessageBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val liveMessageDataModelAdapter: JsonAdapter<LiveMessageDataModel> =
        moshi.adapter(LiveMessageDataModel::class.java, emptySet(), "message")

    /**
     * The capacity of 41 matches the output length: 20 for the prefix, 19 for the class name and 2
     * for the parentheses.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("SendLiveMessageBody").append(')')
    }

    override fun fromJson(reader: JsonReader): SendLiveMessageBody {
        var message: LiveMessageDataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated message key replaces the earlier value, and an explicit null fails
                // immediately.
                0 -> message = liveMessageDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader,
                )
            }
        }
        reader.endObject()
        // An absent message key is detected only here, after the whole object has been consumed.
        return SendLiveMessageBody(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendLiveMessageBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("message")
        liveMessageDataModelAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
