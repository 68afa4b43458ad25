package com.mimeza.fromm.feature.live.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The live chat list's height, picked in the chat-size sheet (small, medium, large); the view
 * models start at MEDIUM. [rawValue] is the height in dp that the chat list and its fade use.
 */
enum class ChatViewSize(val rawValue: Int) {
    SMALL(160), MEDIUM(240), LARGE(360);

    val height: Dp get() = rawValue.dp
}
