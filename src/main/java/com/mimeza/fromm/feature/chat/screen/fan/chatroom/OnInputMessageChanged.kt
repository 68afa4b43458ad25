/*
 * A chat room intent holding a triple of a text and two ints, the same shape as the state's input
 * fields.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class OnInputMessageChanged(val inputTextAndCursor: Triple<String, Int, Int>) : ChatRoomIntent
