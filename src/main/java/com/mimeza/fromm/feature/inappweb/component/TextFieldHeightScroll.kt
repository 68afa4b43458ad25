/*
 * Animates a scroll by the change in text field height, given as a (previous, current) pair. For
 * example, 120 to 168 scrolls 48 down, and shrinking scrolls up.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.State

internal suspend fun animateTextFieldHeightScroll(
    scrollState: ScrollState,
    textFieldHeight: State<Pair<Int, Int>>,
) {
    val (prev, curr) = textFieldHeight.value
    val delta = (curr - prev).toFloat()
    scrollState.animateScrollBy(
        value = delta,
        animationSpec = spring(),
    )
}
