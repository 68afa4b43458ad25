/*
 * Request body carrying starId and nick as strings, with a Moshi-generated adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNormalFriendRequest(val starId: String, val nick: String)
