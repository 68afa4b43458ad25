/*
 * Hands any MviAction straight to the view model's handleIntent; the call itself does not suspend.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

internal fun BaseViewModel<PlaybackState, PlaybackAction, PlaybackEffect>.launchViewModelAction(action: MviAction) {
    handleIntent(action)
}
