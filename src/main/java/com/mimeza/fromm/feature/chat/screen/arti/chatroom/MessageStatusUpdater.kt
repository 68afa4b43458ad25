package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState

// Sets the given status on the message whose code matches messageId
class MessageStatusUpdater(
    private val messageId: String,
    private val status: SendingChatMessage.Status,
    private val kind: Int
) : MviTransform {

    /**
     * Kind 0 updates sendingMessages in the arti room. Any other kind requires a FanChatRoomState
     * and updates its sending messages.
     */
    override fun transform(state: MviIntent): MviIntent = when (kind) {
        0 -> with(state as ArtiChatRoomState) {
            copy(sendingMessages = sendingMessages.map {
                // Matches on code against messageId. Every match gets the status, and no match
                // leaves the contents as they were.
                if (it.code == messageId)
                    it.withStatus(status)
                else
                    it
            })
        }
        else -> with(state as FanChatRoomState) {
            copy(sendingMessages = sendingMessages.map {
                if (it.code == messageId)
                    it.withStatus(status)
                else
                    it
            })
        }
    }
}
