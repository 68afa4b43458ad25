package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviTransform

/*
 * The room's updates whose first-commit transforms stand in switch classes over minified library
 * names (app.dispatch2.ModeDispatcher 28/29, MultiModeHandler 28/29, dispatch.ModeSelector 29).
 */

/** The input is emptied, both cursor positions at 0 (ModeDispatcher 28). */
val clearInputAndCursorTransform = MviTransform { (it as ArtiChatRoomState).copy(inputTextAndCursor = Triple("", 0, 0)) }

/** Only the selected emoticon is cleared (ModeDispatcher 29). */
val clearSelectedEmoticonItemTransform = MviTransform {
    (it as ArtiChatRoomState).let { s -> s.copy(emoticonState = s.emoticonState.copy(selectedItem = null)) }
}

/** The mentioned message is dropped (MultiModeHandler 28). */
val clearMentionedMessageTransform = MviTransform { (it as ArtiChatRoomState).copy(mentionedMessage = null) }

/** Live chat ends and its messages go (MultiModeHandler 29). */
val exitLiveChatTransform = MviTransform { (it as ArtiChatRoomState).copy(isLiveChat = false, liveMessages = emptyList()) }

/** The loaded pool of messages is emptied (ModeSelector 29). */
val clearPoolMessagesTransform = MviTransform { (it as ArtiChatRoomState).copy(poolMessages = emptyList()) }
