package com.mimeza.fromm.feature.mediabox.screen.audioslider

import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import app.compose.util.ComposeScreens

/**
 * Maps each signal to one player or download call. Results come back to viewModel only as
 * MediaBoxProgress actions.
 */
internal fun handleAudioSliderSignal(
    signal: AudioSliderSignal,
    downloadHelper: DownloadHelper,
    audioPlayer: MediaPlayerController,
    viewModel: AudioSliderViewModel,
) {
    // Downloads always send ComposeScreens.COOKIE as the Cookie header. Playback always starts
    // from position 0L, never resuming an earlier position.
    when (signal) {
        // Pause and resume act on the underlying mediaPlayer directly and do nothing while it is
        // null.
        AudioSliderSignal.PauseAudio -> audioPlayer.mediaPlayer?.pause()

        // Stop goes through the controller rather than the raw player.
        AudioSliderSignal.StopAudio -> audioPlayer.stop()
        AudioSliderSignal.ResumeAudio -> audioPlayer.mediaPlayer?.start()

        is AudioSliderSignal.StartDownload ->
            downloadHelper.startDownload(
                audioUrl = signal.url,
                headers = listOf("Cookie" to ComposeScreens.COOKIE),
                mediaKind = MediaKind.AUDIO,
                onStarted = {
                    viewModel.emitAction(
                        MediaBoxProgress.DownloadStarted,
                    )
                },
                onProgress = {
                    viewModel.emitAction(
                        MediaBoxProgress.DownloadProgress(it),
                    )
                },
                onItemAdded = {
                    viewModel.emitAction(
                        MediaBoxProgress.AddItemToMediaBox(it),
                    )
                },
                onFailed = {
                    viewModel.emitAction(
                        MediaBoxProgress.DownloadFailed,
                    )
                },
                onCanceled = {
                    viewModel.emitAction(
                        MediaBoxProgress.DownloadCanceled,
                    )
                },
            )

        is AudioSliderSignal.PlayAudio ->
            audioPlayer.play(
                uri = signal.uri,
                startPosition = 0L,
                onPrepared = {
                    viewModel.emitAction(
                        MediaBoxProgress.AudioPlayerPrepared(it),
                    )
                },
                onCompleted = {
                    viewModel.emitAction(
                        MediaBoxProgress.AudioPlayerCompleted,
                    )
                },
                onFailed = {
                    viewModel.emitAction(
                        MediaBoxProgress.AudioPlayerError,
                    )
                },
            )
    }
}
