package com.mimeza.fromm.feature.live.screen.broadcast

/**
 * It declares no members and only tags types as broadcast effects.
 */
interface BroadcastEffect : com.mimeza.fromm.core.architecture.mvi.MviMarker {
    // The effects BroadcastViewModel emits as BroadcastEffect.*.
    data object ShowErrorEffect : BroadcastEffect
    data object Finish : BroadcastEffect
    data object DismissDialog : BroadcastEffect
    class Reconnect : BroadcastEffect
    data class ShowToast(val message: String) : BroadcastEffect
    data class SetNavigationResult(val result: Boolean) : BroadcastEffect
    data object ConnectEvent : BroadcastEffect
    data object RejoinEvent : BroadcastEffect
    data object ShowEndedDialog : BroadcastEffect
    data object VideoQualityOnboardingRequest : BroadcastEffect
    data object MessageManageSheetRequest : BroadcastEffect
    data object SendMessageFailed : BroadcastEffect
    data object SendMessageSucceeded : BroadcastEffect
    data object MuteUserCompleted : BroadcastEffect
}
