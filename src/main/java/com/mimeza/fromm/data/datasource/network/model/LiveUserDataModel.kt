/*
 * Holds one live user's id, level, supervisor flag and chat token, plus an optional nickname,
 * playback URL and chat policy.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveUserDataModel(
    val userId: String,
    val level: String,
    val hasSupervisor: Boolean,
    val chatToken: String,
    val nickname: String?,
    val playbackUrl: String?,
    val chatPolicy: LiveChatPolicyDataModel?,
)
