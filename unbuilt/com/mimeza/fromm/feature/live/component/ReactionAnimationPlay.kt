/*
 * Reads the Boolean held in n of the animatable at the index, and calls a_2.h on that animatable
 * only when it is true.
 */
package com.mimeza.fromm.feature.live.component

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.a_2
import com.airbnb.lottie.compose.d_2

private suspend fun playIfVisible(animatables: List<LottieAnimatable>, index: Int) {
    val isVisible = (animatables[index] as d_2).n.value as Boolean
    val value = animatables[index]

    if (isVisible) {
        a_2.h(value)
    }
}
