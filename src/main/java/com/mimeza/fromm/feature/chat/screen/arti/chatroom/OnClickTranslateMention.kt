/*
 * Command asking for a translation of the given mention message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.MentionMessage2

data class OnClickTranslateMention(val message: MentionMessage2) : ChatRoomCommand
