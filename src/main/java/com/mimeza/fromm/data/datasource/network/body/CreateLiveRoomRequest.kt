/*
 * JSON body with channel, title and target list; `groupProfileArtiId` may be null.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLiveRoomRequest(
    val channelId: String,
    val title: String,
    val targets: List<String>,
    val groupProfileArtiId: String?,
)
