/*
 * Request body with one field; the annotation has Moshi generate its JSON adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteStarRequest(val starId: String)
