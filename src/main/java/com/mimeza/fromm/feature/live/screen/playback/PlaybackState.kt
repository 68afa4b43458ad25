package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.feature.live.component.ChatViewSize
import live.room.model.LiveMeta
import live.room.model.Message
import live.room.model.PlaybackRoom

/**
 * Equality compares every field, and lists element by element. copy() is shallow, so every copy
 * holds the same sentMessageRecords ArrayDeque, and mutating it changes all of them.
 */
data class PlaybackState(
    val channelAndLiveRoomId: Pair<String, String>,
    val liveRoom: PlaybackRoom,
    val liveMeta: LiveMeta,
    val liveState: LiveState,
    val playerState: PlayerState,
    val chatViewSize: ChatViewSize,
    val isFreezeOn: Boolean,
    val isMuted: Boolean,
    val showWillEndView: Boolean,
    val viewType: PlaybackState.ViewType,
    val pipMode: Boolean,
    val showLoadingSpinner: Boolean,
    val inputTextAndCursor: Triple<String, Int, Int>,
    val forbiddenWord: String,
    val selectedMessage: Message?,
    val showChatView: Boolean,
    val buffering: Boolean,
    val messages: List<Message>,
    val sentMessageRecords: ArrayDeque<Long>,
    val isScrollAtBottom: Boolean
) : MviIntent {
    /** The view a fan is shown: the stream on air, the ended live, or the banned fan's view. */
    enum class ViewType {
        ON_AIR, ENDED, BANNED;

        /** An ended room turns to the ended view; any other live state keeps this view. */
        fun reduceType(liveState: LiveState, playerState: PlayerState): ViewType =
            if (liveState == LiveState.ENDED) ENDED else this
    }
}
