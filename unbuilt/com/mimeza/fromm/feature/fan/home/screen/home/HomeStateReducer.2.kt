package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.feature.live.screen.playback.RestoreEntireMessagesParam
import live.room.model.Message

// The rest of HomeStateReducer's when (type 2), waiting for the live playback state; join it
// back into HomeStateReducer.transform.
private fun HomeStateReducerRest(any: Any, type: Int, isInclude: Boolean, state: MviIntent): MviIntent =
        when (type) {
            else -> {
                val message = any as Message
                val roomState = state as RestoreEntireMessagesParam
                val sentMessages = roomState.sentMessageRecords
                val messages = roomState.messages
                if (isInclude) {
                    // keep only the most recent send times, up to the room's limit
                    if (sentMessages.size >= roomState.liveRoom.messageRateLimit.maxCount && sentMessages.isNotEmpty()) {
                        // Drops only one entry per message, so the record never grows past its
                        // size when it reached the limit.
                        sentMessages.removeFirst()
                    }
                    sentMessages.addLast(message.createdAt)
                }

                // At the bottom only the newest 300 stay. Scrolled up, the list grows past 900,
                // then loses its oldest 300: 901 plus 1 leaves 602.
                val messagesMax = if (roomState.isScrollAtBottom) {
                    (messages + message).takeLast(300)
                } else {
                    if (messages.size > 900) {
                        (messages + message).drop(300)
                    } else {
                        messages + message
                    }
                }

                // sentMessages is the same collection, changed in place above.
                roomState.copy(
                    messages = messagesMax,
                    sentMessageRecords = sentMessages,
                )
            }
        }
