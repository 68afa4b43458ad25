/*
 * Converts CountriesBody to and from a JSON object whose only recognised key is countries,
 * delegating the list itself to a Moshi adapter for List<CountryDataModel>. The key is mandatory:
 * fromJson rejects both an explicit null and an absent key, and toJson rejects a null body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util


class CountriesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CountriesBody>() {
    private val options = JsonReader.Options.of(
        "countries",
    )
    /**
     * Types.newParameterizedType keeps the CountryDataModel element type, which the raw List class
     * would lose, so each element is parsed through its own adapter.
     */
    private val listOfCountryDataModelAdapter =
        moshi.adapter<List<CountryDataModel>>(
            Types.newParameterizedType(
                List::class.java,
                CountryDataModel::class.java,
            ),
            emptySet(),
            "countries",
        )

    override fun fromJson(reader: JsonReader): CountriesBody {
        var countries: List<CountryDataModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "countries": null throws here through unexpectedNull, while
                // {"countries": []} yields an empty list.
                0 ->
                    countries =
                        listOfCountryDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "countries",
                                "countries",
                                reader,
                            )
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountriesBody(
            countries =
                countries ?: throw Util.missingProperty(
                    "countries",
                    "countries",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CountriesBody?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("countries")
        listOfCountryDataModelAdapter.toJson(writer, value.countries)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(CountriesBody)") }
}
