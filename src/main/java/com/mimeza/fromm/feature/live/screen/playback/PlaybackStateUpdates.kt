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

/** Clears the chat input after a send. */
data object ChatRoomDelete : MviTransform {
    override fun transform(intent: MviIntent): MviIntent =
        (intent as PlaybackState).copy(inputTextAndCursor = Triple("", 0, 0))
}

/** Restoring an on-air view: the view is kept as it is. */
data object HomeHeaderError : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = intent
}

/** A room not yet on air: the view is kept as it is. */
data object LiveStateViewEvent : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = intent
}

/** A banned fan gets the forbidden view. */
data object SendMessageBannedFailure : MviTransform {
    override fun transform(intent: MviIntent): MviIntent =
        (intent as PlaybackState).copy(viewType = PlaybackState.ViewType.BANNED)
}

internal fun PlaybackViewModel.reduce(transform: MviTransform) = reduceState(transform)

internal suspend fun PlaybackViewModel.playbackEffect(effect: PlaybackEffect) = emitEffect(effect)

/** Adds [message] after the shown ones; a message of the fan's own also marks the list at its bottom. */
internal fun PlaybackState.appendMessages(message: Message, scrollToBottom: Boolean) =
    copy(messages = messages + message, isScrollAtBottom = isScrollAtBottom || scrollToBottom)

/** Adds the messages fetched since [since] to the shown ones. */
internal fun PlaybackState.prependMessages(fetched: List<*>, since: Long) =
    copy(messages = messages + fetched.filterIsInstance<Message>().filter { it.createdAt > since })

/** The flow without its failures: a stream that fails just ends. */
internal fun <T> Flow<T>.mapNotError(): Flow<T> = catch { }

/** Applies the room's live events to the state: messages come and go, likes update the count. */
internal suspend fun PlaybackViewModel.collectWebSocketConnection(stream: Flow<Any?>) {
    stream.collect { event ->
        when (event) {
            is Chat -> state.update { it.appendMessages(event.message, false) }
            is DeletedEvent -> state.update { s -> s.copy(messages = s.messages.filterNot { it.messageId == event.messageId }) }
            is LikedEvent -> state.update { it.copy(liveMeta = it.liveMeta.withLiked(event.count)) }
        }
    }
}
