/*
 * Applies one text edit, made of a string and two cursor positions, to one of five screen states
 * and returns the updated copy. kind picks the state type and its limit: 20 characters for kinds 0
 * and 2, the chat rule's chatMaxLength for kind 1, and 200 characters with newlines turned into
 * spaces for kind 3 and every other value. Cursor positions past the kept text are pulled back to
 * its end.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState

internal class TextInputTransform(
    private val text: Triple<String, Int, Int>,
    private val kind: Int
) : MviTransform {
    /**
     * The intent must be the state type that matches kind; any other type makes the cast throw
     * ClassCastException.
     */
    override fun transform(intent: MviIntent): MviIntent {
        return when (kind) {
            0 -> {
                val state = intent as ChatRoomNameState
                // Example: a 26-character name with cursor (26, 26) becomes its first 20
                // characters with cursor (20, 20); a cursor of (5, 7) stays as it is.
                val limited = text.first.take(20)
                state.copy(
                    inputTextAndCursor = Triple(
                        first = limited,
                        second = if (text.second > limited.length) limited.length else text.second,
                        third = if (text.third > limited.length) limited.length else text.third
                    ),
                    forbiddenWord = ""
                )
            }

            1 -> {
                val state = intent as FanChatRoomState
                // sendChatRule must be non-null here, or !! throws. Text longer than the limit is
                // cut and both cursors move to its end; shorter text keeps its cursors untouched.
                val maxLength = state.chatRoomDetail.sendChatRule!!.chatMaxLength
                val input = if (text.first.length > maxLength) {
                    val limited = text.first.take(state.chatRoomDetail.sendChatRule!!.chatMaxLength)
                    Triple(
                        first = limited,
                        second = maxLength,
                        third = maxLength
                    )
                } else {
                    text
                }
                state.copy(replyInput = input, forbiddenWord = "")
            }

            2 -> {
                val state = intent as NicknameState
                val limited = text.first.take(20)
                state.copy(
                    inputTextAndCursor = Triple(
                        first = limited,
                        second = if (text.second > limited.length) limited.length else text.second,
                        third = if (text.third > limited.length) limited.length else text.third
                    ),
                    forbiddenWord = ""
                )
            }

            3 -> {
                val state = intent as BroadcastState
                // Each newline becomes one space, so the length and cursor offsets stay the same
                // before the 200-character cut. This branch leaves forbiddenWord as it was.
                val newLine = text.first.replace("\n", " ")
                val limited = newLine.take(200)
                state.copy(
                    inputTextAndCursor = Triple(
                        first = limited,
                        second = if (text.second > limited.length) limited.length else text.second,
                        third = if (text.third > limited.length) limited.length else text.third
                    )
                )
            }

            else -> {
                // Every kind other than 0 to 3 lands here, so the intent must then be a
                // PlaybackState.
                val state = intent as PlaybackState
                val newLine = text.first.replace("\n", " ")
                val limited = newLine.take(200)
                state.copy(
                    inputTextAndCursor = Triple(
                        first = limited,
                        second = if (text.second > limited.length) limited.length else text.second,
                        third = if (text.third > limited.length) limited.length else text.third
                    ),
                    forbiddenWord = ""
                )


            }
        }
    }
}
