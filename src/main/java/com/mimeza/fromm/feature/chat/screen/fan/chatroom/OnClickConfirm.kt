/*
 * Picker action carrying a list of translated messages, the same payload shape as OnClickDontShow
 * and BatchTranslation.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.TranslatedMessage

data class OnClickConfirm(val translatedMessages: List<TranslatedMessage>) : ChatRoomPickerAction
