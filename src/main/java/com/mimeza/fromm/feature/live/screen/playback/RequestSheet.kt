/*
 * Emits the fixed SheetRequest effect through the given view model.
 */
package com.mimeza.fromm.feature.live.screen.playback

internal suspend fun requestSheet(viewModel: PlaybackViewModel) {
    viewModel.emitEffect(SheetRequest)
}
