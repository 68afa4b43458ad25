/*
 * Groups sixteen nullable colors for chat screen elements (sent and received bubbles and their
 * text, time and divider labels, the room background, mention messages and translate controls)
 * into one immutable value with data-class equality and copy.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.ui.graphics.Color

data class ChatThemeColors(
    val sendMessageBackground: Color?,
    val sendMessageText: Color?,
    val timeText: Color?,
    val dividerText: Color?,
    val starNickText: Color?,
    val dividerBackground: Color?,
    val chatRoomBackground: Color?,
    val receivedMessageText: Color?,
    val receivedMessageBackground: Color?,
    val artiMentionMessageText: Color?,
    val artiMentionMessageBackground: Color?,
    val artiMentionMessageMoreText: Color?,
    val translateIcon: Color?,
    val translateBackground: Color?,
    val translateToolText: Color?,
    val artiMentionMessageToMeTitle: Color?
)
