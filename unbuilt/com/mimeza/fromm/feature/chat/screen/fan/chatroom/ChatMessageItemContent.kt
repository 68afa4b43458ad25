package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.message.ChatMessage
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.core.model.apptheme.FontSize

/** 채팅 메시지 목록의 항목 본문. */
fun ChatMessageItemContent(
    items: ArrayList<ChatMessage>,
    chatRoomDetail: ChatRoomDetail?,
    playingMessages: Map<String, Boolean>,
    userId: String?,
    searchState: SearchState,
    fontSize: FontSize,
    onAction: (ChatRoomAction) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val message = items[index]
    androidx.work.z_2.c(
        message,
        chatRoomDetail,
        playingMessages,
        userId,
        searchState,
        fontSize,
        onAction,
    )
}
