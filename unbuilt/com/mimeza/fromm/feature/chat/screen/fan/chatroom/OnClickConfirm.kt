package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/**
 * Same payload as OnClickDontShow; only the type tells the two choices apart.
 */
data class OnClickConfirm(val translatedMessages: List<TranslatedMessage>) : ChatRoomPickerAction
