package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.text.input.TextFieldBuffer
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.TextMessage3
import app.emoticon.state.EmoticonState
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.chat.ChatUserLevel

data class ReplyState(
    val chatRoomDetail: ChatRoomDetail,
    val userLevel: ChatUserLevel,
    val messages: List<ChatMessage3>,
    val currentReply: CurrentReply,
    val bottomScrollable: Boolean,
    val isLoading: Boolean,
    val mentionedMessage: TextMessage3?,
    val inputTextAndCursor: Triple<TextFieldBuffer?, String?, Pair<Int, Int>>,
    val isSending: Boolean,
    val showMentionOnboardingBadge: Boolean,
    val emoticonState: EmoticonState,
    val isLimitDialogVisible: Boolean = false,
) : MviIntent {
    // What ReplyScreen reads: the input as text and cursor, the fan message the reply mentions,
    // reply mode while one is mentioned, and replying while nothing is being sent.
    val inputState: Triple<String, Int, Int> get() = Triple(inputTextAndCursor.second.orEmpty(), inputTextAndCursor.third.first, inputTextAndCursor.third.second)
    val inputMessage: TextMessage3? get() = mentionedMessage
    val isReplyMode: Boolean get() = mentionedMessage != null
    val isReplyEnabled: Boolean get() = !isSending

    /**
     * True only when no send is in progress and a message is mentioned.
     */
    fun canShowMention(): Boolean = !isSending && mentionedMessage != null
}
