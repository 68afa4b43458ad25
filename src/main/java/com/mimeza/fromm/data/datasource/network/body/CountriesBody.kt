/*
 * Holds the countries list from a response. The annotation makes Moshi resolve
 * CountriesBodyJsonAdapter for this type.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesBody(
    val countries: List<CountryDataModel>,
)
