/*
 * Dialog event carrying a list of translated messages as one batch; as a data class, it compares
 * equal to another event with an equal list.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.TranslatedMessage

data class BatchTranslation(
    val translatedMessages: List<TranslatedMessage>
) : ChatRoomDialogEvent
