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

    // The intents the merged lines of BroadcastViewModelActionLaunch name, each by what its branch does.
    /** Fetches the messages before the first shown. */
    data object LoadSelectGoodbyeSceneUseCase : BroadcastIntent
    /** Goes on air again (resume). */
    data object CancelledResult : BroadcastIntent
    /** Goes on air (start). */
    data object WxPayParams : BroadcastIntent
    /** Asks for the participant limit dialog. */
    data object ChatMessageComposables : BroadcastIntent
    /** Closes as the view type says. */
    data object PickResult : BroadcastIntent
    /** Turns the camera on or off. */
    data object EditBirthdayState : BroadcastIntent
    /** Freezes or unfreezes the chat. */
    data object AlreadySubscribedResult : BroadcastIntent
    /** Opens the settings sheet. */
    data object BottomSheetRequest : BroadcastIntent
    /** Switches the camera between front and back. */
    data object ActivityRefEffect : BroadcastIntent
    /** Hides the will-end view. */
    data object DialogRequestInfo : BroadcastIntent
    /** Ends the live from the will-end view. */
    data object DialogRequestClosed : BroadcastIntent
    /** Hides the message sheet. */
    data object BatchTranslateParam : BroadcastIntent
    /** Reports the selected message from its sheet (asks for the report dialog). */
    data object AppComponent : BroadcastIntent
    /** Copies the selected message. */
    data object ChatMessageState : BroadcastIntent
    data object ComposableLifecycleHandler : BroadcastIntent
    data object ChatLocals : BroadcastIntent
    data object ResultListener : BroadcastIntent
    /** Blocks (bans) the selected message's sender. */
    data object BaseViewModel : BroadcastIntent
    /** Deletes the selected message. */
    data object CallbackHolder : BroadcastIntent
    /** Reports the selected message's sender. */
    data object OnClickReportUser : BroadcastIntent
    /** Opens the chat size setting. */
    data object OnClickChatSizeSetting : BroadcastIntent
    data object MediaRequest : BroadcastIntent
    /** Shows or hides the chat. */
    data object MessageStyle : BroadcastIntent
    /** Opens the video quality setting. */
    data object OnClickVideoQualitySetting : BroadcastIntent
    /** Reconnects at once. */
    data object BanUserUseCase : BroadcastIntent
    /** The app went to the background: camera and microphone off. */
    data object ActivateAutoRenewalParam : BroadcastIntent
    /** The camera failed: it is turned off. */
    data object ErrorSignals : BroadcastIntent
    /** The video quality onboarding was seen. */
    data object EmoticonLambdaContent : BroadcastIntent
    /** Shows the video quality onboarding and marks it seen. */
    data object ChatMessage : BroadcastIntent
}

/** The screen started (InitEventSender): a broadcast on air restores the messages that came while it was away. */
data object OnScreenStart : BroadcastIntent

/** The participant limit dialog's left button (handleBroadcastCommand): the screen finishes, as OnCancelClicked does. */
data object ParticipantLimitDialogClicked : BroadcastIntent
