package live.room.model

/** The host's stream as the live room's manage flags tell it: started, stopped, active or inactive. */
sealed interface StreamState

object StreamStarted : StreamState

object StreamStopped : StreamState

object StreamActive : StreamState

object StreamInactive : StreamState
