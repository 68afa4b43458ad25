package com.mimeza.fromm.feature.mediabox.screen.audioslider

import androidx.core.net.toUri
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf

/**
 * Starts with an empty paging flow, so no pager is built until Initialize supplies items.
 */
@HiltViewModel
internal class AudioSliderViewModel @Inject constructor(
    private val useCase: LoadChatAudioSliderUseCase
) : BaseViewModel<AudioSliderState>(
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

    override fun handleIntent(intent: MviAction) {
        // Every intent routed here must be an AudioSliderIntent, otherwise the cast throws
        // ClassCastException.
        action(intent as AudioSliderIntent)
    }

    override suspend fun handleException(e: Throwable) {
        // Failures are reported only as ErrorOccurred; the exception itself is not forwarded.
        emitEffect(ErrorOccurred)
    }

    fun action(action: AudioSliderIntent) {
        launchInViewModelScope {
            when (action) {
                is AudioSliderIntent.Click -> playSound(action.item)
                AudioSliderIntent.Download -> {
                    // Does nothing until an item has played, since only playSound sets
                    // currentItem.
                    uiState.value.currentItem?.let { item ->
                        emitEffect(Download(item.message.url))
                    }
                }
                is AudioSliderIntent.UpdateDownloadProgress -> updateUiState {
                    copy(downloadProgress = action.progress)
                }
                AudioSliderIntent.DownloadCompleted -> {
                    updateUiState {
                        copy(downloadCompleted = true, downloadProgress = null)
                    }
                }
                AudioSliderIntent.Retry -> {
                    uiState.value.currentItem?.let { item ->
                        playSound(item)
                    }
                }
                is Initialize -> {
                    updateUiState { copy(showLoading = true) }

                    useCase(roomId = action.chatRoomId, startAt = action.baseTime)
                        .onSuccess { (nick, items) ->
                            val chatRoom = useCase.chatRoom(action.hostChatRoomId)

                            updateUiState {
                                copy(nick = nick, items = items, profileUrl = chatRoom.profileUrl)
                            }
                        }

                    // Also runs after a failed result, which keeps the previous nick and items.
                    updateUiState { copy(showLoading = false) }
                }
                else -> Unit
            }
        }
    }

    /**
     * The item is stored before the effect, so Retry and Download act on it.
     */
    private suspend fun playSound(sound: MediaItem.MediaChatMessage) {
        updateUiState {
            copy(
                currentItem = sound
            )
        }
        emitEffect(
            PlayAudio(
                uri = sound.message.url.toUri(),
                runningTime = sound.message.length.toLong()
            )
        )
    }
}
