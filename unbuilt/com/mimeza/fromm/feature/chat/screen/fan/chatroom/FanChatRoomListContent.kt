/*
 * Builds lazy list content as a reusable function object. Invoking it with a LazyListScope appends
 * every message, then every emoticon, then one trailing status item, in that order. The
 * constructor holds all the data and a single intent callback, which is passed to all three kinds
 * of rows.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mimeza.fromm.core.model.apptheme.FontSize
import app.chat.message.AudioMessage
import model.MessageLongClickState

class FanChatRoomListContent(
    val messages: List<AudioMessage>,
    val emoticons: ArrayList<Emoticon>,
    val fontSize: FontSize,
    val onItemClick: (ChatRoomIntent) -> Unit,
    val menuState: MessageLongClickState,
    val reactions: Map<String, List<String>>,
    val roomId: String,
    val theme: ChatRoomTheme,
    val isTranslating: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // No key is given, so each message row's identity follows its position in the list.
        scope.items(messages) { message ->
            MessageItem(
                message = message,
                fontSize = fontSize,
                onItemClick = onItemClick,
            )
        }

        // Keys come from each emoticon id, so ids must be unique within the list, or the lazy list
        // throws.
        scope.items(emoticons, key = { it.id }) { emoticon ->
            EmoticonItem(
                emoticon = emoticon,
                messageMenuState = menuState,
                reactions = reactions,
                roomId = roomId,
                theme = theme,
                fontSize = fontSize,
                onItemClick = onItemClick,
            )
        }

        // Trailing list item; its content depends on isTranslating
        scope.item {
            // While isTranslating is true, this item shows the loading text and also requests more
            // messages through onItemClick.
            AudioStatusItem(
                onRetry = onItemClick,
                isLoading = isTranslating,
            )
        }
    }
}
