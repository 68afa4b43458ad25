/*
 * Carries a file path as a ChatRoomIntent, compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class StartRecording(val filePath: String) : ChatRoomIntent
