package com.mimeza.fromm.feature.chat.screen.arti.chatroom

/** The list goes to its start, the newest message (the list is reversed). */
data object ScrollToStart : ChatRoomIntent

/** The room's settings open. */
data object ToChatSetting : ChatRoomNavigation

/** The room closes. */
data object ExitChatRoom : ChatRoomNavigation

/** The chat guide sheet closes. */
data object CloseChatGuide : ChatRoomIntent

/** The mention onboarding sheet closes. */
data object CloseMentionOnboarding : ChatRoomIntent
