package com.mimeza.fromm.feature.live.screen.broadcast

/**
 * It declares no members and only tags types as broadcast effects.
 */
interface BroadcastEffect : com.mimeza.fromm.core.architecture.mvi.MviMarker {
    // The effects BroadcastViewModel emits as BroadcastEffect.*.
    data object ShowErrorEffect : BroadcastEffect
    data object Finish : BroadcastEffect
    data object DismissDialog : BroadcastEffect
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
    // The effects the merged lines of BroadcastViewModelActionLaunch emit.
    data object ParticipantLimitDialogRequest : BroadcastEffect
    data object InAppBrowserAction : BroadcastEffect
    data object HideMessageManageSheet : BroadcastEffect
    data object ReportDialogRequest : BroadcastEffect
    data object FocusSheetRequest : BroadcastEffect
    data object ComposableLifecycleHandlerEffect : BroadcastEffect
    data object ChatLocalsEffect : BroadcastEffect
    data object ResultListenerEffect : BroadcastEffect
    data object BanUserCompleted : BroadcastEffect
    data object DeleteMessageCompleted : BroadcastEffect
    data object ReportUserCompleted : BroadcastEffect
    data object SettingSheetRequest : BroadcastEffect
    data object ChatSizeDialogRequest : BroadcastEffect
    data object VideoQualityDialogRequest : BroadcastEffect
    data object BackgroundEntered : BroadcastEffect
    data object OnboardingSheetRequest : BroadcastEffect
    data object OnboardingDismissRequest : BroadcastEffect
}
