package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import chatmodel.SendingMessage
import chatmodel.SendingTextMessage
import com.mimeza.fromm.core.model.apptheme.FontSize
import app.chat.message.TextMessage
import java.util.Date

/** 전송 중인 메시지 목록의 항목 본문. */
fun ChatRoomItemContent(
    items: List<SendingMessage>,
    fontSize: FontSize,
    onAction: (ChatRoomAction) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val message = items[index]
    TextMessage(
        content = message.content,
        time = Date(),
        emoticonItem = (message as? SendingTextMessage)?.emoticonItem,
        status = message.status,
        fontSize = fontSize,
        sheetOpenerDelegate = { onAction(ChatRoomAction.OpenChatSheet(message)) },
        onLongPressed = {
            onAction(
                ChatRoomAction.OnLongMessageItem.TextMessageLongPress(
                    messageItem = message,
                    rect = null,
                ),
            )
        },
    )
}
