/*
 * Describes a country by numeric id, name and two phone code strings, all required.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDataModel(
    val id: Long,
    val name: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String,
)
