/*
 * Mute request body: two required ids and a required integer duration.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MuteUserRequest(
    val channelId:String,
    val fanId:String,
    val duration:Int
)
