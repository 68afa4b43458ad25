/*
 * Holds one immutable snapshot of the host's broadcast screen, from room, media and stream
 * settings to the chat input, the message list and visibility flags. It also implements MviIntent,
 * so a state value can be passed wherever an intent is expected.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.feature.live.component.ChatViewSize
import live.room.model.BroadcastRoom
import live.room.model.LiveMeta
import live.room.model.MediaOption
import live.room.model.Message
import live.room.model.StreamProfile

/**
 * Every field is a val, so any change means building a new instance, usually with copy.
 * inputTextAndCursor keeps the input text and two Int values in one Triple, so they are replaced
 * together in a single copy. selectedMessage is the only nullable field.
 */
data class BroadcastState(
    val channelAndLiveRoomId: Pair<String, String>,
    val liveRoom: BroadcastRoom,
    val liveMeta: LiveMeta,
    val mediaOption: MediaOption,
    val liveState: LiveState,
    val publishType: PublishType,
    val viewType: ViewType,
    val selectedMessage: Message?,
    val chatViewSize: ChatViewSize,
    val isFreezeOn: Boolean,
    val showLoadingSpinner: Boolean,
    val showWillEndView: Boolean,
    val buffering: Boolean,
    val inputTextAndCursor: Triple<String, Int, Int>,
    val showChatView: Boolean,
    val messages: List<Message>,
    val isScrollAtBottom: Boolean,
    val videoQualityOption: VideoQualityOption,
    val streamProfile: StreamProfile,
) : MviIntent {
    /** The host's view: not yet launched, ready to start or continue, on air, or ended. */
    enum class ViewType { NONE, START, CONTINUE, ON_AIR, ENDED }
}
