package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage
import app.chat.message.ChatRoomDetail
import app.chat.message.ChatMessage3
import app.chat.message.ChatMessage2
import app.chat.message.MentionMessage2
import app.chat.message.TextMessage3
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.AudioRecordPlayState
import com.mimeza.fromm.feature.chat.component.AudioRecordState
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.component.MediaUploadState
import app.emoticon.state.EmoticonState
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectState

/**
 * Immutable chat room screen state. Messages are kept in separate lists by source (pool, recent,
 * sending, live) and changed only by copying the state.
 */
data class ArtiChatRoomState(
    val isLiveChat: Boolean,
    val isLoading: Boolean,
    val chatRoomDetail: ChatRoomDetail,
    val poolMessages: List<ChatMessage3>,
    val recentMessages: List<ChatMessage3>,
    val sendingMessages: List<ChatMessage>,
    val liveMessages: List<ChatMessage3>,
    val userLevel: ChatUserLevel,
    val inputTextAndCursor: Triple<String, Int, Int>,
    val bottomScrollable: Boolean,
    val mediaMenuVisible: Boolean,
    val mediaUploadState: MediaUploadState,
    val audioRecordState: AudioRecordState,
    val audioRecordPlayState: AudioRecordPlayState,
    val playingMessages: Map<String, AudioPlaybackState>,
    val mentionedMessage: TextMessage3?,
    val showMentionOnboardingBadge: Boolean,
    val mentionDetail: MentionMessage2?,
    val emoticonState: EmoticonState,
    /** The room's onboarding, shown with sample messages in place of the room's own. */
    val isOnboarding: Boolean = false,
    val onboardingMessages: List<ChatMessage3> = emptyList(),
    /** An emoticon the room did not take: its dialog shows until dismissed. */
    val isEmoticonErrorVisible: Boolean = false,
    /** The emoticon select sheet, while it is open. */
    val emoticonSelectState: EmoticonSelectState? = null,
) : MviIntent {

    /** The nicknames of the fans whose messages the room holds, by user id. */
    val userMap: Map<String, String>
        get() = (poolMessages + recentMessages + liveMessages).filterIsInstance<ChatMessage2>().associate { it.userId to it.fanNick }

    /** The input area grows while it shows the message being mentioned. */
    fun isInputExpanded(): Boolean = isMentionVisible

    /**
     * The mention is shown only in live chat; a mentioned message set outside live chat stays
     * hidden.
     */
    val isMentionVisible: Boolean get() = isLiveChat && mentionedMessage != null
}
