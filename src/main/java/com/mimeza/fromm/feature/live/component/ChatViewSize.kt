package com.mimeza.fromm.feature.live.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The live chat list's size, picked in the chat-size sheet (small, medium, large); the view models
 * start at MEDIUM. [rawValue] is the chat area's height in dp (ChatView), [height] the same as a Dp
 * (the reaction animation's area).
 */
enum class ChatViewSize(val rawValue: Int) {
    SMALL(120), MEDIUM(240), LARGE(360);

    val height: Dp get() = rawValue.dp
}
