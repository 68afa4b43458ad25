/*
 * Room name screen state: input text with two cursor ints, a forbidden word and the previous name.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.core.architecture.mvi.MviIntent

internal data class ChatRoomNameState(
    val chatRoomId: String,
    val inputTextAndCursor: Triple<String, Int, Int>,
    val forbiddenWord: String,
    val beforeChatRoomName: String
) : MviIntent
