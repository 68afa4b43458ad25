package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.net.Uri
import cdn.CloudFrontCredentials
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.chat.usecases.ChatAudioSliderParam
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import java.util.Date
import kotlinx.coroutines.flow.update
import media.RemoteAudioResource

/**
 * Turns each audio slider intent into state updates and one-shot effects.
 */
class AudioSliderViewModel(
    private val useCase: LoadChatAudioSliderUseCase,
) : BaseViewModel<AudioSliderIntent, AudioSliderUiState, AudioSliderEffect>(
    initialState = AudioSliderUiState(),
) {

    override fun action(action: AudioSliderIntent) = launchInViewModelScope {
        when (action) {
            is InitializeAction -> {
                // Date(Long) treats baseTime as milliseconds since the epoch.
                val param = ChatAudioSliderParam(
                    baseTime = Date(action.baseTime),
                    chatRoomId = action.chatRoomId,
                    hostChatRoomId = action.hostChatRoomId,
                )
                val result = useCase(param)
                // update applies the copy atomically, so nick, profileUrl and items change
                // together.
                state.update {
                    it.copy(
                        nick = result.nick,
                        profileUrl = result.profileUrl,
                        items = result.audio,
                    )
                }
            }
            is SetAudioSourceAction -> {
                // The new item is stored before the download-completed flag is cleared and
                // playback reset to STOP.
                state.update { it.copy(currentItem = action.audio) }
                reduceState(ClearDownloadCompletedMutation)
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.STOP) }
                emitEffect(NavigateBackEffect)
            }
            is DownloadProgressChanged -> state.update { it.copy(downloadProgress = action.percent) }
            ResolveAudioUrlAction -> {
                val resource = state.value.currentItem as? RemoteAudioResource
                // An empty string is emitted when the current item is not a RemoteAudioResource.
                emitEffect(DownloadEffect(resource?.audioUrl ?: ""))
            }
            PrepareAudioAction -> {
                val resource = state.value.currentItem as? RemoteAudioResource
                // A null or non-remote current item gives an empty base URL. The signing
                // parameters are still appended to it, URL-encoded by appendQueryParameter and
                // placed after any existing query.
                val audioUrl = resource?.audioUrl ?: ""
                // Signed CDN access parameters
                val url =
                    Uri.parse(audioUrl)
                        .buildUpon()
                        .appendQueryParameter(
                            "Policy",
                            CloudFrontCredentials.policy,
                        )
                        .appendQueryParameter(
                            "Signature",
                            CloudFrontCredentials.signature,
                        )
                        .appendQueryParameter(
                            "Key-Pair-Id",
                            CloudFrontCredentials.keyPairId,
                        )
                        .build()
                // runningTime is scaled by 1000 before it becomes the start position, so 42
                // becomes 42000. A missing or non-remote item starts at 0.
                val startPosition = (resource?.runningTime ?: 0L) * 1000
                emitEffect(PlayAudioEffect(url, startPosition))
                reduceState(ShowLoadingMutation)
            }
            StartAudioAction -> {
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PLAYING) }
                emitEffect(ShareAudioEffect)
            }
            PlayAudioAction -> {
                emitEffect(NavigateBackEffect)
                emitEffect(ShowLoadingEffect)
            }
            PauseAudioAction -> {
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PAUSE) }
                emitEffect(ReloadAudioEffect)
            }
            StopAudioAction -> {
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.STOP) }
            }
            ShowAudioAction -> {
                reduceState(ClearDownloadProgressMutation)
                emitEffect(RefreshAudioEffect)
            }
            RewindAudioAction -> {
                emitEffect(HideLoadingEffect)
            }
            ForwardAudioAction -> {
                emitEffect(PlaybackFinishedEffect)
            }
            CloseAudioAction -> {
                reduceState(HideLoadingMutation)
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.STOP) }
                emitEffect(AudioErrorEffect)
            }
            DismissAudioAction -> {
                reduceState(HideLoadingMutation)
                state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PLAYING) }
            }
            ReloadAudioAction -> {
                reduceState(MarkDownloadCompletedMutation)
                emitEffect(ShowErrorEffect)
            }
            OnLifecyclePaused -> {
                // Only a PLAYING item is switched to PAUSE, so pausing the lifecycle never
                // overrides STOP and never re-emits ReloadAudioEffect for audio that is already
                // paused.
                if (state.value.currentPlayingState == AudioSliderState.PlayingState.PLAYING) {
                    state.update { it.copy(currentPlayingState = AudioSliderState.PlayingState.PAUSE) }
                    emitEffect(ReloadAudioEffect)
                }
            }
        }
    }
}
