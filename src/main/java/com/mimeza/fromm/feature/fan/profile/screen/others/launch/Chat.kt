/*
 * Carries a hostChatRoomId and a chatRoomId together as a FinishIntentMarker value.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

data class Chat(
    val hostChatRoomId: String,
    val chatRoomId: String
) : FinishIntentMarker
