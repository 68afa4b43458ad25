/*
 * The integer kind picks one of four updates to playingMessages. Kinds 0 and 1 work on
 * ArtiChatRoomState, and 2 and any other value work on FanChatRoomState. Kinds 0 and 2 set
 * LOADING, and the rest set PLAYING. Each branch rebuilds the map in two steps: it pauses the
 * other playing entries, then puts the request's own entry with Map plus. Plus replaces that entry
 * in place or appends it at the end.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.AudioMessage
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState

// Puts the requested audio message into LOADING or PLAYING and pauses every other playing one.
class AudioPlaybackReducer(val request: AudioMessage, val kind: Int) : MviTransform {
    /**
     * The incoming intent must be the state type that kind picks, because a mismatch makes the
     * cast throw ClassCastException.
     */
    override fun transform(k: MviIntent): MviIntent {
        return when (kind) {
            0 -> {
                with(k as ArtiChatRoomState) {
                    // An existing entry is copied, so its other fields survive and only its mode
                    // changes.
                    val current = playingMessages[request.messageId]
                    // copy returns a new state, and the old map is left as it was, since mapValues
                    // and plus both build new maps.
                    copy(
                        playingMessages = playingMessages.mapValues { (key, state) ->
                            if (state.mode == AudioPlaybackState.Mode.PLAYING && key != request.messageId) {
                                // Only PLAYING entries are paused, so another message still in
                                // LOADING keeps that mode and can sit beside the requested one.
                                state.copy(mode = AudioPlaybackState.Mode.PAUSE)
                            } else {
                                state
                            }
                        } + (request.messageId to (current?.copy(mode = AudioPlaybackState.Mode.LOADING)
                            ?: AudioPlaybackState(AudioPlaybackState.Mode.LOADING, request.runningTime.toLong() * 1000L)))
                    )
                }
            }
            // This works like kind 0 but targets PLAYING. With no entry yet, the new state's
            // second argument is runningTime times 1000, so 12 gives 12000L.
            1 -> {
                with(k as ArtiChatRoomState) {
                    val current = playingMessages[request.messageId]
                    copy(
                        playingMessages = playingMessages.mapValues { (key, state) ->
                            if (state.mode == AudioPlaybackState.Mode.PLAYING && key != request.messageId) {
                                state.copy(mode = AudioPlaybackState.Mode.PAUSE)
                            } else {
                                state
                            }
                        } + (request.messageId to (current?.copy(mode = AudioPlaybackState.Mode.PLAYING)
                            ?: AudioPlaybackState(AudioPlaybackState.Mode.PLAYING, request.runningTime.toLong() * 1000L)))
                    )
                }
            }
            // Fan-room counterpart of kind 0, setting LOADING.
            2 -> {
                with(k as FanChatRoomState) {
                    val current = playingMessages[request.messageId]
                    copy(
                        playingMessages = playingMessages.mapValues { (key, state) ->
                            if (state.mode == AudioPlaybackState.Mode.PLAYING && key != request.messageId) {
                                state.copy(mode = AudioPlaybackState.Mode.PAUSE)
                            } else {
                                state
                            }
                        } + (request.messageId to (current?.copy(mode = AudioPlaybackState.Mode.LOADING)
                            ?: AudioPlaybackState(AudioPlaybackState.Mode.LOADING, request.runningTime.toLong() * 1000L)))
                    )
                }
            }
            else -> {
                // Fan-room counterpart of kind 1, reached by any kind other than 0, 1 and 2.
                with(k as FanChatRoomState) {
                    val current = playingMessages[request.messageId]
                    copy(
                        playingMessages = playingMessages.mapValues { (key, state) ->
                            if (state.mode == AudioPlaybackState.Mode.PLAYING && key != request.messageId) {
                                state.copy(mode = AudioPlaybackState.Mode.PAUSE)
                            } else {
                                state
                            }
                        } + (request.messageId to (current?.copy(mode = AudioPlaybackState.Mode.PLAYING)
                            ?: AudioPlaybackState(AudioPlaybackState.Mode.PLAYING, request.runningTime.toLong() * 1000L)))
                    )
                }
            }
        }
    }
}
