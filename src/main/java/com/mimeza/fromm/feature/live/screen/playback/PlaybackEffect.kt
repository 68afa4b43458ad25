package com.mimeza.fromm.feature.live.screen.playback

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
data object ScrollToBottom : PlaybackEffect

/** The fan is banned from the room. */
data object CopyTextAction : PlaybackEffect

/** The room was left. */
data object ChatRoomEvent : PlaybackEffect
