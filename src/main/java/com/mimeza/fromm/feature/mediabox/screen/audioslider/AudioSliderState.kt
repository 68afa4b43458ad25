/*
 * Holds everything the audio slider screen draws: the uploader's nick and picture, the paged audio
 * messages, the playing state, the selected message and the download progress. PlayingState has
 * three values.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import androidx.paging.PagingData
import app.chat.message.AudioMessage
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import kotlinx.coroutines.flow.Flow

data class AudioSliderState(
    val nick: String,
    val profileUrl: String,
    val items: Flow<PagingData<AudioMessage>>,
    val currentPlayingState: PlayingState,
    val currentItem: AudioMessage?,
    val showLoading: Boolean,
    val downloadProgress: Int?,
    val downloadCompleted: Boolean,
) : MviIntent {

    enum class PlayingState {
        STOP,
        PLAYING,
        PAUSE,
    }
}
