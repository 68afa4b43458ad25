/*
 * Jumps without animation to the scroll state's maximum as read at call time.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToMaxValue(scrollState: ScrollState) {
    val maxScrollValue = scrollState.maxValue
    scrollState.scrollTo(maxScrollValue)
}
