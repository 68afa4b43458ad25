/*
 * Adds a chat room's rows to a lazy list: every message first, then every mention, then, when
 * asked, one empty trailing item.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.MentionMessage
import com.mimeza.fromm.core.model.chat.ChatUserLevel

fun LazyListScope.ChatRoomLazyContent(
    messages: List<ChatMessage3>,
    mentions: List<MentionMessage>,
    showBottomSpacer: Boolean,
    state: ChatRoomDetail,
    onItemClick: (MentionMessage) -> Unit,
    userLevel: ChatUserLevel,
    isOwner: Boolean,
    userMap: Map<String, ChatRoomUser2>,
) {
    // Message rows are given no key, so the list tracks them by position.
    items(messages) { message ->
        ArtiChatMessageItem(
            message = message,
            state = state,
            onItemClick = onItemClick,
        )
    }

    // Mentions are keyed by id; two mentions with the same id in one list would make the lazy list
    // throw.
    items(mentions, key = { mention -> mention.id }) { mention ->
        ArtiMentionMessageItem(
            mention = mention,
            showBottomSpacer = showBottomSpacer,
            userLevel = userLevel,
            state = state,
            isOwner = isOwner,
            userMap = userMap,
            onItemClick = onItemClick,
        )
    }

    // The empty trailing item is added only when showBottomSpacer is true; the same flag is also
    // passed to each mention row.
    if (showBottomSpacer) {
        item { }
    }
}
