package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.X_2
import androidx.compose.foundation.gestures.n

suspend fun scrollToStart(
        scrollState: X_2
) {
        // The argument is the negated value read from the state, so a reading of 120 passes -120.
        scrollState.n(0 - scrollState.a.j())
}
