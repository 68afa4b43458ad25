package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.domain.live.models.LiveState
import live.room.model.MediaOption
import live.room.model.Message

/** The state changes BroadcastViewModel reduces with that no first-commit reducer holds, by the names it gives them. */
object StateReducer {
    private fun reducer(change: BroadcastState.() -> BroadcastState) = object : MviTransform {
        override fun transform(intent: MviIntent): MviIntent = (intent as BroadcastState).change()
    }

    /** The host's microphone off or on. */
    val Mute = reducer { copy(mediaOption = MediaOption(mediaOption.cameraOn, false, mediaOption.facingFront)) }
    val UnMute = reducer { copy(mediaOption = MediaOption(mediaOption.cameraOn, true, mediaOption.facingFront)) }
    val ShowLoading = reducer { copy(showLoadingSpinner = true) }
}

/** A new live state; an ended live turns to the ended view. */
class LiveStateReducer(private val liveState: LiveState) {
    operator fun invoke(state: BroadcastState): BroadcastState = state.copy(
        liveState = liveState,
        viewType = if (liveState == LiveState.ENDED) BroadcastState.ViewType.ENDED else state.viewType,
    )
}

/** A message after the shown ones. */
class AppendMessageReducer(private val message: Message) {
    operator fun invoke(state: BroadcastState): BroadcastState = state.copy(messages = state.messages + message)
}
