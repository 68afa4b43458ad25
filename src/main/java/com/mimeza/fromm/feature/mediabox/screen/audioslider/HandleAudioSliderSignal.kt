package com.mimeza.fromm.feature.mediabox.screen.audioslider

import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import media.ApiServiceGeneratorImpl

/**
 * Maps each signal to one player or download call. Results come back to viewModel only as its
 * actions.
 */
internal fun handleAudioSliderSignal(
    signal: AudioSliderSignal,
    downloadHelper: DownloadHelper,
    audioPlayer: MediaPlayerController,
    viewModel: AudioSliderViewModel,
) {
    // Downloads always send ApiServiceGeneratorImpl.COOKIE as the Cookie header. Playback always starts
    // from position 0L, never resuming an earlier position.
    when (signal) {
        // Pause and resume act on the underlying mediaPlayer directly and do nothing while it is
        // null.
        PauseAudio -> audioPlayer.mediaPlayer?.pause()

        // Stop goes through the controller rather than the raw player.
        StopAudio -> audioPlayer.stop()
        ResumeAudio -> audioPlayer.mediaPlayer?.start()

        // DownloadHelper reports no start or cancellation of its own.
        is Download ->
            downloadHelper.enqueueDownload(
                url = signal.url,
                headers = listOf("Cookie" to ApiServiceGeneratorImpl.COOKIE),
                kind = MediaKind.AUDIO,
                onPreInit = {},
                onProgress = {
                    viewModel.action(
                        DownloadProgressChanged(it),
                    )
                },
                onComplete = {
                    viewModel.action(
                        if (it) DownloadCompleted else DownloadFailed,
                    )
                },
                onError = {
                    viewModel.action(
                        DownloadFailed,
                    )
                },
            )

        is PlayAudio ->
            audioPlayer.play(
                uri = signal.uri,
                startPosition = 0L,
                onDuration = {
                    viewModel.action(
                        PlaybackStarted,
                    )
                },
                onCompletion = {
                    viewModel.action(
                        PlaybackCompleted,
                    )
                },
                onError = {
                    viewModel.action(
                        PlaybackFailed,
                    )
                },
            )
    }
}
