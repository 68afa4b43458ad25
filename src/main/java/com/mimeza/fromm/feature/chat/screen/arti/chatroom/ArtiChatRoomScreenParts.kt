/*
 * Adds the room's rows to a lazy list. Each of the two groups gets one renderer, built once per
 * call and called with the item scope and the row's index within its own group.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyListScope
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/**
 * The room's list, newest first (the list is reversed): the messages still on their way, then the
 * room's messages.
 */
fun LazyListScope.chatMessageItems(
    sendingChatMessage: List<ChatMessage>,
    chatMessages: List<ChatMessage3>,
    isOnboarding: Boolean,
    chatRoomDetail: ChatRoomDetail,
    onAction: (ChatRoomAction) -> Unit,
    userLevel: ChatUserLevel,
    isLiveChat: Boolean,
    userMap: Map<String, String>,
    playingMessages: Map<String, AudioPlaybackState>,
) {
    // The sending list is reversed, so index 0 is the newest message on its way.
    val sending = LazyChatMessageItem(sendingChatMessage.reversed(), chatRoomDetail, onAction)
    // Sending rows come first: with 2 sending and 5 room messages, rows 0–1 are sending and rows
    // 2–6 are room messages.
    items(sendingChatMessage.size) { sending(this, it) }
    val messages = ChatRoomMessageItem(chatMessages, isLiveChat, userLevel, chatRoomDetail, isOnboarding, playingMessages, onAction)
    items(chatMessages.size) { messages(this, it) }
}
