/*
 * Turns a text change, given as the text plus start and end positions, into one of several input
 * actions picked by a fixed integer, and hands that action to onAction.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnQueryChanged
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.OnChatRoomNameChanged as ChatRoomNameChangedAction
import com.mimeza.fromm.feature.live.screen.broadcast.OnInputMessageChanged as BroadcastOnInputMessageChanged
import com.mimeza.fromm.feature.live.screen.playback.OnInputMessageChanged as PlaybackOnInputMessageChanged
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnInputTextAndCursorUpdated

class TextInputDispatcher(
    private val onAction: (Any) -> Unit,
    private val actionType: Int,
) : (String, Int, Int) -> Unit {
    override fun invoke(text: String, start: Int, end: Int) {
        // The text and both positions travel together as one Triple, for example ("hi", 2, 2).
        val state = Triple(text, start, end)
        onAction(
            when (actionType) {
                0 -> OnInputMessageChanged(state)
                1 -> OnQueryChanged(state)
                2 -> ChatRoomNameChangedAction(state)
                3 -> BroadcastOnInputMessageChanged(state)
                4 -> PlaybackOnInputMessageChanged(state)
                else -> OnInputTextAndCursorUpdated(state)
            },
        )
    }
}
