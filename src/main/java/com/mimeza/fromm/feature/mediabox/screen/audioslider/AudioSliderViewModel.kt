package com.mimeza.fromm.feature.mediabox.screen.audioslider

import androidx.core.net.toUri
import app.chat.message.AudioMessage
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.chat.usecases.ChatAudioSliderParam
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import java.util.Date
import kotlinx.coroutines.flow.flowOf

/**
 * Turns each audio slider intent into state updates and one-shot effects. Starts with an empty
 * paging flow, so no pager is built until Initialize supplies items.
 */
class AudioSliderViewModel(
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

    override suspend fun handleException(throwable: Throwable) {
        // Failures are reported only as ErrorOccurred; the exception itself is not forwarded.
        reduceState { it.copy(showLoading = false) }
        emitEffect(ErrorOccurred)
    }

    override fun action(action: AudioSliderIntent) {
        launchInViewModelScope {
            when (action) {
                is Click -> {
                    // Another item starts from its beginning.
                    reduceState { it.copy(currentPlayingState = AudioSliderState.PlayingState.STOP) }
                    playSound(action.item)
                }
                PlaybackStarted -> reduceState { it.copy(currentPlayingState = AudioSliderState.PlayingState.PLAYING) }
                DownloadClicked -> {
                    // Does nothing until an item has played, since only playSound sets
                    // currentItem.
                    state.value.currentItem?.let { item ->
                        emitEffect(Download(item.audioUrl))
                    }
                }
                is DownloadProgressChanged -> reduceState { it.copy(downloadProgress = action.percent) }
                DownloadCompleted -> {
                    reduceState { it.copy(downloadCompleted = true, downloadProgress = null) }
                }
                Retry -> {
                    state.value.currentItem?.let { item ->
                        playSound(item)
                    }
                }
                is Initialize -> {
                    reduceState { it.copy(showLoading = true) }
                    // Date(Long) treats baseTime as milliseconds since the epoch.
                    val result = useCase.invoke(
                        ChatAudioSliderParam(
                            baseTime = Date(action.baseTime),
                            chatRoomId = action.chatRoomId,
                            hostChatRoomId = action.hostChatRoomId,
                        )
                    )
                    // nick, profileUrl and items change together, with the loading flag cleared.
                    reduceState {
                        it.copy(
                            nick = result.nick,
                            profileUrl = result.profileUrl,
                            items = result.audio,
                            showLoading = false,
                        )
                    }
                }
                OnLifecyclePaused.INSTANCE -> {
                    // Only a PLAYING item is switched to PAUSE, so pausing the lifecycle never
                    // overrides STOP.
                    if (state.value.currentPlayingState == AudioSliderState.PlayingState.PLAYING) {
                        reduceState { it.copy(currentPlayingState = AudioSliderState.PlayingState.PAUSE) }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The item is stored before the effect, so Retry and Download act on it.
     */
    private suspend fun playSound(sound: AudioMessage) {
        reduceState { it.copy(currentItem = sound) }
        emitEffect(
            PlayAudio(
                uri = sound.audioUrl.toUri(),
                runningTime = sound.runningTime
            )
        )
    }
}

data class Click(val item: AudioMessage) : AudioSliderIntent

data object DownloadClicked : AudioSliderIntent

data object PlaybackStarted : AudioSliderIntent

data object DownloadCompleted : AudioSliderIntent

data object Retry : AudioSliderIntent

data object ErrorOccurred : AudioSliderEffect
