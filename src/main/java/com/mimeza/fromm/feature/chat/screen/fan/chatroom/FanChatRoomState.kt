/*
 * Holds the fan chat room screen's full state as one immutable value, covering loading, room
 * detail, theme, message lists, audio playback, inputs, search header and unread tracking. The
 * replyInput and searchInput fields have the same text-plus-two-ints shape that
 * OnInputMessageChanged carries.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.MentionMessage2
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.apptheme.FontSize
import app.emoticon.state.EmoticonState
import theme.ArtiThemeColors
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/**
 * Being a data class, it is changed through copy, which returns a new value with equality by
 * fields. Every field except unreadMessageCount must be given, and when it is left out, its
 * default means no unread messages.
 */
data class FanChatRoomState(
    val isLoading: Boolean,
    val chatRoomDetail: ChatRoomDetail,
    val fontSize: FontSize,
    val chatTheme: ArtiThemeColors?,
    val backgroundImagePath: String?,
    val poolMessages: List<ChatMessage3>,
    val recentMessages: List<ChatMessage3>,
    val sendingMessages: List<ChatMessage>,
    val remainMessageCount: Int,
    val playingMessages: Map<String, AudioPlaybackState>,
    val replyInput: Triple<String, Int, Int>,
    val searchInput: Triple<String, Int, Int>,
    val searchState: ChatRoomHeader,
    val forbiddenWord: String,
    val bottomScrollable: Boolean,
    val showNotice: Boolean,
    val userId: String,
    val mentionDetailMessage: MentionMessage2?,
    val emoticonState: EmoticonState,
    val hasMoreMessages: Boolean,
    /** The messages that came in while the list was scrolled up: the first's id, the last's text, their count. */
    val unreadMessageCount: Triple<String?, String?, Int> = Triple(null, null, 0),
) : MviIntent
