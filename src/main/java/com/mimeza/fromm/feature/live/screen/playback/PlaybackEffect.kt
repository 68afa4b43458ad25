package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.domain.live.models.LiveState

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/**
 * The playback screen's one-off effects. The playback markers in this package (Play and the other
 * dialog events) are MviMarkers, so the view model's effects are too.
 */
typealias PlaybackEffect = MviMarker

/** Entering the room failed, or an action failed: the screen asks to end the playback. */
data object ConfirmEndDialogRequest : PlaybackEffect

/** The host's stream dropped while the room stays open. */
data object LiveStateNotice : PlaybackEffect

/** The room ended. */
class OpenShareAction : PlaybackEffect

/** A message could not be sent: the room ended or the chat is frozen. */
data object SnackBarRequest : PlaybackEffect

/** Too many messages in a short time. */
data object ReportDialogRequest : PlaybackEffect

/** The message holds a forbidden word, kept in the state's forbiddenWord. */
data object StreamStoppedSnackBar : PlaybackEffect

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
