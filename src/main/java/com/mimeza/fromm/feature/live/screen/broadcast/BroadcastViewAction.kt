package com.mimeza.fromm.feature.live.screen.broadcast

/** The broadcast screen's own work that handleBroadcastAction does: stream events, scrolling, copying, reconnecting, stopping. */
interface BroadcastViewAction : BroadcastEffect.GetMessages

/** An action the screen carries out with what it holds (ConsumeStream, CopyMessage). */
interface BroadcastAction : BroadcastViewAction

/** The message list scrolls to its last message. */
data object ScrollToBottom : BroadcastViewAction

/** The camera's stream stops. */
data object MyProfileViewModel : BroadcastViewAction

/** A dialog the broadcast screen shows. */
interface DialogEvent : BroadcastEffect

/** A message the broadcast screen shows. */
interface BroadcastMessage : BroadcastEffect

/** A side effect of the broadcast outside the screen. */
interface BroadcastSideEffect : BroadcastEffect

/** The snack bars handleBroadcastSnackBar shows, each with its text. */
sealed interface SnackBarRequest : BroadcastEffect
data object UnknownErrorSnackBar : SnackBarRequest
data object StreamStartedSnackBar : SnackBarRequest
data object StreamStoppedSnackBar : SnackBarRequest
data object CameraErrorSnackBar : SnackBarRequest
data object ChatRoomEvent : SnackBarRequest
data object HomeViewModel : SnackBarRequest
