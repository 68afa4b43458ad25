/*
 * Tags the broadcast screen's one-off effects and groups them by the handler that takes them.
 * handleBottomSheetEffect takes the sheet effects, handleAlertEffect the alerts,
 * collectMessagesEffect the GetMessages effects and handleSessionExpiredEffect the expired
 * sessions.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

/**
 * It declares no members and only tags types as broadcast effects.
 */
interface BroadcastEffect : com.mimeza.fromm.core.architecture.mvi.MviMarker {
    // The families InitBroadcastComposeEffects collects, each handed to its own handler.
    interface Navigation : BroadcastEffect
    /**
     * collectMessagesEffect casts these to BroadcastViewAction and passes them to
     * handleBroadcastAction.
     */
    interface GetMessages : BroadcastEffect
    /**
     * MessageManageSheetRequest clears focus and then shows the chat sheet; every other
     * BottomSheet effect hides it.
     */
    interface BottomSheet : BroadcastEffect
    /**
     * Only VideoQualityDialogRequest and ChatSizeDialogRequest put an overlay into the dialog
     * state. handleAlertEffect hands each other Alert, such as SendMessageFailed, to its caller.
     */
    interface Alert : BroadcastEffect
    /**
     * handleSessionExpiredEffect only forwards these, unchanged.
     */
    interface SessionExpired : BroadcastEffect
    // The effects BroadcastViewModel emits as BroadcastEffect.*.
    data object ShowErrorEffect : Alert, BroadcastCommand
    data object Finish : Navigation
    data object DismissDialog : BroadcastEffect
    data class ShowToast(val message: String) : BroadcastEffect
    data class SetNavigationResult(val result: Boolean) : Navigation
    data object ConnectEvent : BroadcastEffect
    data object RejoinEvent : BroadcastEffect
    data object ShowEndedDialog : BroadcastEffect
    data object VideoQualityOnboardingRequest : BroadcastEffect
    data object MessageManageSheetRequest : BottomSheet
    data object SendMessageFailed : Alert
    data object SendMessageSucceeded : BroadcastEffect
    data object MuteUserCompleted : BroadcastEffect
    // The effects the merged lines of BroadcastViewModelActionLaunch emit.
    data object ParticipantLimitDialogRequest : Alert, BroadcastCommand
    data object InAppBrowserAction : BroadcastEffect
    /**
     * Falls into handleBottomSheetEffect's else branch, so it closes the chat sheet.
     */
    data object HideMessageManageSheet : BottomSheet
    data object ReportDialogRequest : Alert, BroadcastCommand
    data object FocusSheetRequest : BroadcastEffect
    data object ComposableLifecycleHandlerEffect : BroadcastEffect
    data object ChatLocalsEffect : BroadcastEffect
    data object ResultListenerEffect : BroadcastEffect
    data object BanUserCompleted : BroadcastEffect
    data object DeleteMessageCompleted : BroadcastEffect
    data object ReportUserCompleted : BroadcastEffect
    data object SettingSheetRequest : BroadcastEffect
    data object ChatSizeDialogRequest : Alert
    data object VideoQualityDialogRequest : Alert
    data object BackgroundEntered : BroadcastEffect
    data object OnboardingSheetRequest : BroadcastEffect
    data object OnboardingDismissRequest : BroadcastEffect
}
