package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.work.TextMessageContent
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/** 채팅 메시지 목록의 항목 본문. */
fun ChatMessageItemContent(
    items: ArrayList<ChatMessage3>,
    chatRoomDetail: ChatRoomDetail,
    playingMessages: Map<String, AudioPlaybackState>,
    userId: String,
    searchState: ChatRoomHeader,
    fontSize: FontSize,
    onAction: (ChatRoomAction) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val message = items[index]
    TextMessageContent(
        message,
        chatRoomDetail,
        playingMessages,
        userId,
        searchState,
        fontSize,
        onAction,
    )
}
