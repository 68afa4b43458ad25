/*
 * User action carrying the edited input text and its two cursor integers.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlin.Triple

data class OnInputMessageChanged(
    val inputTextAndCursor: Triple<String, Int, Int>
) : ChatRoomUserAction
