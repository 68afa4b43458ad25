/*
 * Plays the Lottie composition at triple speed on the animatable at the given index; the call
 * suspends until that animation run ends.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

internal suspend fun animateLottieItem(
    lottieAnimatables: List<LottieAnimatable>,
    index: Int,
    lottieComposition: LottieCompositionResult
) {
    lottieAnimatables[index].animate(lottieComposition.value, speed = 3f)
}
