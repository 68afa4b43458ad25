package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.domain.live.models.LiveState

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/**
 * The playback screen's one-off effects, in the families PlaybackScreenLaunchedEffects collects, each
 * handed to its own handler: leaving (PlaybackMarker), the player and chat (DialogEvent), snack bars
 * and dialogs, closing, the sheets, and the sampled reactions.
 */
interface PlaybackEffect : MviMarker {
    interface Navigation : PlaybackEffect
    interface Player : PlaybackEffect
    interface ShowSheet : PlaybackEffect
    interface Close : PlaybackEffect
    interface BottomSheet : PlaybackEffect
    interface Sampled : PlaybackEffect
}

/** Entering the room failed, or an action failed: the screen asks to end the playback. */
data object ConfirmEndDialogRequest : PlaybackEffect.ShowSheet

/** The host's stream dropped while the room stays open. */
data object LiveStateNotice : PlaybackEffect

/** The room ended. */
class OpenShareAction : PlaybackEffect

/** The snack bars of showPlaybackSnackBar; the view model's forbidden-word notice is StreamStoppedSnackBar. */
sealed interface SnackBarRequest : PlaybackEffect.ShowSheet

/** Too many messages in a short time. */
data object ReportDialogRequest : PlaybackEffect.ShowSheet

/** The message holds a forbidden word, kept in the state's forbiddenWord. */
data object StreamStoppedSnackBar : SnackBarRequest

/** The other snack bars showPlaybackSnackBar shows; UnknownErrorSnackBar when a message could not be sent. */
data object StreamStartedSnackBar : SnackBarRequest
data object UnknownErrorSnackBar : SnackBarRequest
data object ParticipantsSnackBar : SnackBarRequest
data object HomeViewModel : SnackBarRequest
data object CameraErrorSnackBar : SnackBarRequest
data object SystemSnackBar : SnackBarRequest

/** The fan's own message was added: the list scrolls to it. */
data object ScrollToBottom : DialogEvent

/** The fan is banned from the room. */
data object CopyTextAction : PlaybackEffect

/** The room was left: the screen's navigation (PlaybackMarker) finishes it. */
data object ChatRoomEvent : PlaybackMarker

// The screen's player and room effects that handlePlaybackEffects (HandlePlaybackEffects.kt) handles or emits.

/** The fan asks for picture-in-picture: the player's activity enters it. */
data object BroadcastViewAction : DialogEvent

/** The player is released. */
data object CopyMessageRequest : DialogEvent

/** Playback restarts from its last URL when the player stopped. */
data object MyProfileViewModel : DialogEvent

/** An emoticon's detail is asked for. */
class ToEmoticonDetail : DialogEvent

/** The emoticon's detail is shown. */
class ShowEmoticonDetail : PlaybackEffect

/** The room's live state changed. */
data class ProfileEffect(val state: LiveState?) : PlaybackEffect

/** The host's stream started, came back, dropped or stopped. */
data object StreamStartedSnackBarAction : PlaybackEffect
data object StreamActiveAction : PlaybackEffect
data object StreamInactiveAction : PlaybackEffect
data object StreamStoppedAction : PlaybackEffect

/** A request to open one of the screen's sheets; SheetRequest asks for it. */
interface OpenSheetRequest : PlaybackEffect
data object SheetRequest : OpenSheetRequest

/** The hearts' animations restart. */
data object ResetAction : PlaybackEffect
