/*
 * Converts LiveChatPolicyDataModel to and from a JSON object whose three keys are all required.
 * fromJson stores each recognised key in a nullable local and skips unknown keys. After the
 * closing brace it builds the model, throwing if any key was absent or held null. toJson writes
 * the keys in the same order as the options list.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LiveChatPolicyDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatPolicyDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maxSendCount", "duration",
            "forbiddenWords")

    /**
     * Int::class.java is the primitive int type, so a non-integer number such as 1.5 fails to
     * parse rather than being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "maxSendCount")

    /**
     * Types.newParameterizedType builds the List<String> type Moshi needs to choose the element
     * adapter; an empty JSON array gives an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "forbiddenWords")

    /**
     * 45 is the exact length of the result: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LiveChatPolicyDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveChatPolicyDataModel {
        var maxSendCount: Int? = null
        var duration: Int? = null
        var forbiddenWords: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxSendCount = intAdapter.fromJson(reader)
                    // A JSON null here ends parsing with an exception rather than leaving
                    // maxSendCount unset.
                    if (maxSendCount == null) {
                        throw Util.unexpectedNull("maxSendCount", "maxSendCount", reader)
                    }
                }
                1 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                2 -> {
                    forbiddenWords = listOfStringAdapter.fromJson(reader)
                    if (forbiddenWords == null) {
                        throw Util.unexpectedNull("forbiddenWords", "forbiddenWords", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"maxSendCount":3,"duration":10} throws missingProperty for forbiddenWords.
        return LiveChatPolicyDataModel(
                maxSendCount = maxSendCount ?: throw Util.missingProperty("maxSendCount",
                        "maxSendCount", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                forbiddenWords = forbiddenWords ?: throw Util.missingProperty("forbiddenWords",
                        "forbiddenWords", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatPolicyDataModel?) {
        // Null is rejected; use nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxSendCount")
        intAdapter.toJson(writer, value_.maxSendCount)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("forbiddenWords")
        listOfStringAdapter.toJson(writer, value_.forbiddenWords)
        writer.endObject()
    }
}
