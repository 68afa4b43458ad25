/*
 * Returns a ScrollState to position zero with one relative scroll.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

suspend fun scrollToStart(
        scrollState: ScrollState
) {
        // A value of 300 scrolls by -300f, and a value of 0 scrolls by zero.
        scrollState.scrollBy((0 - scrollState.value).toFloat())
}
