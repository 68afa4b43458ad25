/*
 * Reads and writes FrommChannelListBody as a JSON object whose only recognised key is channels,
 * handing the list to an adapter fetched from Moshi at construction. fromJson skips any other key
 * and requires channels to be present and non-null. toJson always writes exactly that one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.FrommChannelDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FrommChannelListBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrommChannelListBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("channels")
    private val listOfFrommChannelDataModelAdapter: JsonAdapter<List<FrommChannelDataModel>> = moshi.adapter<List<FrommChannelDataModel>>(Types.newParameterizedType(MutableList::class.java, FrommChannelDataModel::class.java), emptySet(), "channels")

    /**
     * The capacity of 42 matches the label's length: a 21-character prefix, the 20-character type
     * name and the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FrommChannelListBody").append(')')
    }

    override fun fromJson(reader: JsonReader): com.mimeza.fromm.data.datasource.network.body.FrommChannelListBody {
        var channels: List<FrommChannelDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once. A missing key fails after the loop through
                // missingProperty, and a repeated key keeps the last value.
                0 -> channels = listOfFrommChannelDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays whole, so an unknown key cannot
                    // throw off the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} fails here because channels was never set.
        return FrommChannelListBody(
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.mimeza.fromm.data.datasource.network.body.FrommChannelListBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        listOfFrommChannelDataModelAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }
}
