package com.mimeza.fromm.feature.live.screen

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.live.screen.access.AccessState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.screen.setup.SetUpState
import live.room.model.MediaOption

/**
 * The live screens' state changes that their reducers (ChangeFreeze, EnterPip, BannedUser, ...)
 * hand on to, one [kind] each; the first commit's profile dispatchers held these branches among
 * other screens' (unbuilt/README.md). The state is cast to the screen's own type.
 */
class LiveReducers(private val kind: Int) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = when (kind) {
        0 -> (intent as AccessState).copy(guideType = AccessState.GuideType.Duplicated)
        1 -> (intent as AccessState).copy(guideType = AccessState.GuideType.Banned)
        in 2..15 -> broadcast(intent as BroadcastState)
        in 16..25 -> playback(intent as PlaybackState)
        26 -> (intent as SetUpState).copy(selectionStartAt = 0, selectionEndAt = 0, editedLiveTitle = "")
        else -> (intent as SetUpState).copy(showLoadingSpinner = true)
    }

    private fun broadcast(state: BroadcastState): BroadcastState = with(state) {
        val media = mediaOption
        when (kind) {
            // The microphone, the camera's facing and the camera each flip on every call.
            2 -> copy(mediaOption = MediaOption(media.cameraOn, !media.micOn, media.facingFront))
            3 -> copy(mediaOption = MediaOption(media.cameraOn, media.micOn, !media.facingFront))
            4 -> copy(mediaOption = MediaOption(!media.cameraOn, media.micOn, media.facingFront))
            5 -> copy(showChatView = !showChatView)
            6 -> copy(isFreezeOn = !isFreezeOn)
            7 -> copy(inputTextAndCursor = Triple("", 0, 0))
            8 -> copy(showLoadingSpinner = true)
            9 -> copy(viewType = BroadcastState.ViewType.ENDED, showWillEndView = false, buffering = false)
            10 -> copy(buffering = false)
            11 -> copy(showWillEndView = false)
            // Buffering shows only while on air.
            12 -> copy(buffering = viewType == BroadcastState.ViewType.ON_AIR)
            13 -> copy(showWillEndView = true)
            // In the background both camera and microphone are off.
            14 -> copy(mediaOption = MediaOption(false, false, media.facingFront))
            else -> copy(viewType = BroadcastState.ViewType.ENDED, showLoadingSpinner = false, showWillEndView = false)
        }
    }

    private fun playback(state: PlaybackState): PlaybackState = with(state) {
        when (kind) {
            16 -> copy(showChatView = !showChatView)
            17 -> copy(inputTextAndCursor = Triple("", 0, 0), forbiddenWord = "")
            18 -> copy(pipMode = true, showWillEndView = false)
            19 -> copy(pipMode = false)
            20 -> copy(showWillEndView = false, viewType = PlaybackState.ViewType.ENDED)
            21 -> copy(showLoadingSpinner = false)
            22 -> copy(showWillEndView = false)
            23 -> copy(viewType = PlaybackState.ViewType.BANNED)
            24 -> copy(showLoadingSpinner = true)
            // The will-end notice shows only on air.
            else -> copy(showWillEndView = viewType == PlaybackState.ViewType.ON_AIR)
        }
    }
}
