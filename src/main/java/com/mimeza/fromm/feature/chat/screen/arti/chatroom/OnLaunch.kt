/*
 * A ChatRoomAction pairing two non-null room id strings, host first.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class OnLaunch(val hostChatRoomId: String, val chatRoomId: String) : ChatRoomAction
