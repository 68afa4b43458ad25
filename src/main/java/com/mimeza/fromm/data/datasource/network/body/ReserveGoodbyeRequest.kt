/*
 * Request body carrying a list of starIds strings, serialized through Moshi.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveGoodbyeRequest(
    val starIds: List<String>
)
