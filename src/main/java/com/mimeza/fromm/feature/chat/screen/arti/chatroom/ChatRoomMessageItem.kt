/*
 * Renders one chat message of a lazy list by its index and passes the room settings held at
 * construction to renderChatMessage.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import chatui.renderChatMessage
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/**
 * The properties are read-only and set only at construction, and invoke passes them on unchanged.
 */
@Suppress("KotlinClassWithCallableMembers")
internal class ChatRoomMessageItem(
    private val items: List<ChatMessage3>,
    private val isLiveChat: Boolean,
    private val userLevel: ChatUserLevel,
    private val chatRoomDetail: ChatRoomDetail,
    private val showMentionOnboardingBadge: Boolean,
    private val playingMessages: Map<String, AudioPlaybackState>,
    private val onAction: (ChatRoomAction) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val message = items[index]
        renderChatMessage(
            isLiveChat = isLiveChat,
            userLevel = userLevel,
            message = message,
            chatRoomDetail = chatRoomDetail,
            showMentionOnboardingBadge = showMentionOnboardingBadge,
            playingMessages = playingMessages,
            onAction = onAction,
        )
    }
}
