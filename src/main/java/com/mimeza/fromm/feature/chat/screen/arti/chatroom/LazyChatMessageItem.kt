/*
 * Renders the item at an index as a SendingMessageItem and takes the live flag from the room
 * detail.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import chatitem.SendingMessageItem
import app.chat.message.ChatMessage
import app.chat.message.ChatRoomDetail

@Suppress("KotlinClassWithCallableMembers")
internal class LazyChatMessageItem(
    private val items: List<ChatMessage>,
    private val chatRoomDetail: ChatRoomDetail,
    private val onAction: (ChatRoomAction) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException before anything is drawn.
        val message = items[index]

        SendingMessageItem(
            message = message,
            isLiveChat = chatRoomDetail.isLive,
            onAction = onAction,
        )
    }
}
