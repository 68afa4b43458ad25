/*
 * Emits ResetAction, then plays the composition on the first idle animatable in a new coroutine on
 * the given scope, so this call does not wait for the animation.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun startLottieAnimations(
    viewModel: PlaybackViewModel,
    lottieAnimatables: List<LottieAnimatable>,
    scope: CoroutineScope,
    lottieComposition: LottieCompositionResult
) {
    viewModel.emitEffect(ResetAction)

    // Starts the first animatable that is not currently playing.
    for (i in lottieAnimatables.indices) {
        if (lottieAnimatables[i].isPlaying.not()) {
            scope.launch {
                animateLottieItem(lottieAnimatables, i, lottieComposition)
            }
            // The break limits each call to one animation; if all are playing, none starts.
            // Example: with 0 and 1 playing and 2 idle, only index 2 starts.
            break
        }
    }
}
