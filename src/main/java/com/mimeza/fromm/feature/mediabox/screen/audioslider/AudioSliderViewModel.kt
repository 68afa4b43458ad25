/*
 * Maps each audio slider intent to state changes and one-shot effects. Initialize shows loading,
 * calls the use case for the nick, profile URL and a paged flow of audio items, then hides
 * loading. Click and Retry go through playSound, which records the current item and emits
 * PlayAudio with a signed URL. Playback callbacks and lifecycle pauses move the playing state
 * between STOP, PLAYING and PAUSE. Download intents emit a Download effect, track progress and
 * mark completion.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.net.Uri
import app.cdn.CloudManager
import app.chat.message.AudioMessage
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.chat.usecases.ChatAudioSliderParam
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

/**
 * Turns each audio slider intent into state updates and one-shot effects. Starts with an empty
 * paging flow, so no pager is built until Initialize supplies items.
 */
@HiltViewModel
class AudioSliderViewModel @Inject constructor(
    private val useCase: LoadChatAudioSliderUseCase,
) : BaseViewModel<AudioSliderState, AudioSliderIntent, MviMarker>(
    AudioSliderState(
        nick = "",
        profileUrl = "",
        items = flowOf(),
        currentPlayingState = AudioSliderState.PlayingState.STOP,
        currentItem = null,
        showLoading = false,
        downloadCompleted = false,
        downloadProgress = null
    )
) {

    /**
     * Initialize sets ShowLoading before the use case call, so a throw there skips its
     * HideLoading. Hiding loading here keeps the spinner from staying on when this handler runs.
     */
    override suspend fun handleException(throwable: Throwable) {
        reduceState(HideLoading.INSTANCE)
        emitEffect(ErrorOccurred)
    }

    /**
     * Each intent runs in a block launched in the view model scope. Every branch reads state.value
     * and writes through update.
     */
    override fun action(action: AudioSliderIntent) = launchInViewModelScope {
        when (action) {
            is Click -> {
                // Another item starts from its beginning.
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.STOP) }
                // The completed mark was the previous item's download.
                if (action.item != state.value.currentItem) reduceState(ClearDownloadCompleted.INSTANCE)
                playSound(action.item)
            }
            PlaybackStarted -> {
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PLAYING) }
            }
            PlaybackCompleted -> state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.STOP) }
            PlaybackFailed -> emitEffect(ErrorOccurred)
            DownloadFailed -> emitEffect(SaveFailed)
            DownloadClicked -> {
                // With no item ever played there is nothing to save, so the block returns without
                // emitting anything.
                val resource = state.value.currentItem ?: return@launchInViewModelScope
                emitEffect(Download(resource.audioUrl))
            }
            is DownloadProgressChanged -> state.update { it.copy(downloadProgress = action.percent) }
            DownloadCompleted -> {
                // The completed mark is set and the progress is cleared to null, so no stale
                // percentage remains once the save succeeded.
                reduceState(MarkDownloadCompleted.INSTANCE)
                reduceState(ClearDownloadProgress.INSTANCE)
                emitEffect(SuccessSave)
            }
            Retry -> {
                // A paused sound goes on where it paused; else the item plays again.
                if (state.value.currentPlayingState == AudioSliderState.PlayingState.PAUSE) {
                    state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PLAYING) }
                    emitEffect(ResumeAudio)
                } else state.value.currentItem?.let { item ->
                    playSound(item)
                }
            }
            Back -> {
                // StopAudio goes out before NavigateBack, so playback is told to stop before the
                // screen is left.
                emitEffect(StopAudio)
                emitEffect(NavigateBack)
            }
            is Initialize -> {
                reduceState(ShowLoading.INSTANCE)
                // baseTime arrives as a Long and is read as milliseconds by Date's constructor.
                val param = ChatAudioSliderParam(
                    baseTime = Date(action.baseTime),
                    chatRoomId = action.chatRoomId,
                    hostChatRoomId = action.hostChatRoomId,
                )
                // Suspends until the use case returns. The result's audio flow replaces the empty
                // flowOf() the state started with.
                val result = useCase(param)
                // update applies the copy atomically, so nick, profileUrl and items change
                // together; the loading flag is cleared after.
                state.update {
                    it.copy(
                        nick = result.nick,
                        profileUrl = result.profileUrl,
                        items = result.audio,
                    )
                }
                reduceState(HideLoading.INSTANCE)
            }
            OnLifecyclePaused.INSTANCE -> {
                // Only a PLAYING item is switched to PAUSE, so pausing the lifecycle never
                // overrides STOP.
                if (state.value.currentPlayingState == AudioSliderState.PlayingState.PLAYING) {
                    state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PAUSE) }
                    emitEffect(PauseAudio)
                }
            }
            else -> Unit
        }
    }

    /**
     * Stores the sound as currentItem before emitting, so DownloadClicked and Retry later act on
     * this item.
     */
    private suspend fun playSound(sound: AudioMessage) {
        state.update { it.copy(currentItem = sound) }
        val audioUrl = sound.audioUrl
        // Signed CDN access parameters
        val url =
            Uri.parse(audioUrl)
                .buildUpon()
                .appendQueryParameter(
                    "Policy",
                    CloudManager.policy,
                )
                .appendQueryParameter(
                    "Signature",
                    CloudManager.signature,
                )
                .appendQueryParameter(
                    "Key-Pair-Id",
                    CloudManager.publicKey,
                )
                .build()
        // Playback itself happens outside this class. PlaybackStarted, PlaybackCompleted and
        // PlaybackFailed report back into action.
        emitEffect(PlayAudio(uri = url, runningTime = sound.runningTime))
    }
}

data class Click(val item: AudioMessage) : AudioSliderIntent

data object DownloadClicked : AudioSliderIntent

data object PlaybackStarted : AudioSliderIntent

data object DownloadCompleted : AudioSliderIntent

data object Retry : AudioSliderIntent

data object PlaybackCompleted : AudioSliderIntent

data object PlaybackFailed : AudioSliderIntent

data object DownloadFailed : AudioSliderIntent

data object Back : AudioSliderIntent

/**
 * Emitted by OnLifecyclePaused, and only when the state was PLAYING.
 */
data object PauseAudio : AudioSliderSignal

/**
 * Emitted by Retry, and only after the state was PAUSE.
 */
data object ResumeAudio : AudioSliderSignal

data object StopAudio : AudioSliderSignal

/**
 * Emitted only by Back, always right after StopAudio.
 */
data object NavigateBack : AudioSliderEffect

/**
 * Emitted by handleException and by PlaybackFailed.
 */
data object ErrorOccurred : AudioSliderErrorEffect

/**
 * Emitted when a DownloadFailed intent arrives.
 */
data object SaveFailed : AudioSliderErrorEffect

/**
 * Emitted after the completed mark is set and the progress is cleared.
 */
data object SuccessSave : AudioSliderEvent
