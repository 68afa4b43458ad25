package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import live.room.model.Chat
import live.room.model.DeletedEvent
import live.room.model.LikedEvent
import live.room.model.Message
import live.room.model.StateEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mimeza.fromm.feature.live.screen.broadcast.RemovePlaybackMessageReducer

/** Restoring an on-air view: the view is kept as it is. */
data object HomeHeaderError : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = intent
}

/** A room not yet on air: the view is kept as it is. */
data object LiveStateViewEvent : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = intent
}

internal fun PlaybackViewModel.reduce(transform: MviTransform) = reduceState(transform)

internal suspend fun PlaybackViewModel.playbackEffect(effect: PlaybackEffect) = emitEffect(effect)

/** Adds [message] after the shown ones; a message of the fan's own also marks the list at its bottom. */
internal fun PlaybackState.appendMessages(message: Message, scrollToBottom: Boolean) =
    copy(messages = messages + message, isScrollAtBottom = isScrollAtBottom || scrollToBottom)

/** The flow without its failures: a stream that fails just ends. */
internal fun <T> Flow<T>.mapNotError(): Flow<T> = catch { }

/**
 * Applies the room's live events to the state: messages come and go, likes update the count. The
 * live state goes to the screen (handlePlaybackEffects, which hands it back as ProfileEffect); a
 * freeze, mute or ban of the chat (the merged flags) reads the chat's frozen and muted flags again.
 */
internal suspend fun PlaybackViewModel.collectWebSocketConnection(stream: Flow<Any?>) {
    stream.collect { event ->
        when (event) {
            is Chat -> state.update { it.appendMessages(event.message, false) }
            is DeletedEvent -> reduce(RemovePlaybackMessageReducer(event.messageId))
            is LikedEvent -> state.update { it.copy(liveMeta = it.liveMeta.withLiked(event.count)) }
            is StateEvent -> playbackEffect(ConsumeStream(event))
            // In its own coroutine: a mute waits there until it is lifted.
            is Boolean -> viewModelScope.launch(dispatcher) { restoreLiveManage() }
        }
    }
}
