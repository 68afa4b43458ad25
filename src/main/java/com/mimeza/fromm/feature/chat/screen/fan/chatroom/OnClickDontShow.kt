/*
 * Picker action with the same List<TranslatedMessage> payload as OnClickConfirm, so only the type
 * tells the two apart.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.TranslatedMessage

data class OnClickDontShow(val translatedMessages: List<TranslatedMessage>) : ChatRoomPickerAction
