/*
 * Holds star ids, serialized as a JSON array under the key starIds.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteStarsRequest(
    val starIds:List<String>
)
