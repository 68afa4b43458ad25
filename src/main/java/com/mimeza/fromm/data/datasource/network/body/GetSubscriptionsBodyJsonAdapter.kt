/*
 * Converts GetSubscriptionsBody to and from a JSON object whose only field is "subscriptions". The
 * list is handled by an adapter that Moshi builds for List<TicketDataModel>, so each element goes
 * through whatever adapter Moshi has for TicketDataModel. fromJson collects the field while
 * skipping any other names. It then builds the body, failing if the field was null or missing.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.TicketDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSubscriptionsBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetSubscriptionsBody>() {

    /**
     * Index 0 in selectName results corresponds to "subscriptions"; -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")

    private val listOfTicketDataModelAdapter: JsonAdapter<List<TicketDataModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TicketDataModel::class.java), emptySet(), "subscriptions")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetSubscriptionsBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSubscriptionsBody {
        var subscriptions: List<TicketDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, naming the field and the reader's path.
                0 -> subscriptions = listOfTicketDataModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                -1 -> {
                    // Both the unmatched name and its whole value must be consumed, or the next
                    // hasNext/selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only when the key never appeared, which gives a missing-property error
        // rather than an unexpected-null one.
        return GetSubscriptionsBody(
                subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriptionsBody?) {
        // The adapter itself rejects null; callers wanting null output must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        listOfTicketDataModelAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }
}
