/*
 * JSON body carrying only `starId`, with a Moshi-generated adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DelBestFriendRequest(
    val starId: String
)
