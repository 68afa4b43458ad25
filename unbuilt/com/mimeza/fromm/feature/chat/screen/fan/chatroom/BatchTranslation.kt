package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/**
 * An event, not an action; the type also accepts an empty list.
 */
data class BatchTranslation(
    val translatedMessages: List<TranslatedMessage>
) : ChatRoomEvent
