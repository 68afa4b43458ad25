/*
 * Carries one ChatMessage3 as a ChatRoomNavigation value, so ReplyEffectCollector lets it through
 * to navigation.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage3

data class ToReply(val message: ChatMessage3) : ChatRoomNavigation
