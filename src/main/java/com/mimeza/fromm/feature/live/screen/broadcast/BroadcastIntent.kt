package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.domain.live.models.LiveState
import live.room.model.Message

/**
 * This is the common type for intents here, such as OnLikedChanged and OnClickAudio.
 */
interface BroadcastIntent : com.mimeza.fromm.core.architecture.mvi.MviAction {
    // The intents BroadcastViewModel names as BroadcastIntent.*, each with what its branch reads.
    data class Initialize(val channelAndLiveRoomId: Pair<String, String>, val usingCache: Boolean) : BroadcastIntent
    data object StartClicked : BroadcastIntent
    data object ResumeClicked : BroadcastIntent
    data object Stop : BroadcastIntent
    data object CloseClicked : BroadcastIntent
    data object SwitchToFrontCamera : BroadcastIntent
    data object SwitchToBackCamera : BroadcastIntent
    data object EndClicked : BroadcastIntent
    data class UpdateViewType(val viewType: BroadcastState.ViewType) : BroadcastIntent
    data object CancelEnding : BroadcastIntent
    data object MuteClicked : BroadcastIntent
    data object UnMuteClicked : BroadcastIntent
    data class ReportClicked(val message: Message) : BroadcastIntent
    data class DeleteMessageClicked(val message: Message) : BroadcastIntent
    data class BanUserClicked(val message: Message) : BroadcastIntent
    data object ChatBlockClicked : BroadcastIntent
    data object HideBuffering : BroadcastIntent
    data class Reconnect(val delayTime: Long) : BroadcastIntent
    data object Close : BroadcastIntent
    data object RestoreRecentMessages : BroadcastIntent
    data class Reload(val channelAndLiveRoomId: Pair<String, String>, val usingCache: Boolean) : BroadcastIntent
    data class LiveStateChanged(val state: LiveState?) : BroadcastIntent
    data object OnCancelClicked : BroadcastIntent
    data object InitVideoQuality : BroadcastIntent
    data object SaveVideoQualityOnboardingShown : BroadcastIntent
    data object OnClickMuteUser : BroadcastIntent
}
