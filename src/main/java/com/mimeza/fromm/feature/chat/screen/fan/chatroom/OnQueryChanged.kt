/*
 * UI action that packs the input text and two integer positions into an unnamed Triple, so readers
 * must rely on component order: the text first, then the two ints.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class OnQueryChanged(val inputTextAndCursor: Triple<String, Int, Int>): ChatRoomUiAction
