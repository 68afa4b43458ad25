/*
 * Sends BottomScrollableChangedAction with the current bottomScrollable value on first composition
 * and again each time that value changes.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ReplyContentBottomScrollEffect(
    onAction: (ReplyAction) -> Unit,
    bottomScrollable: Boolean,
) {
    LaunchedEffect(bottomScrollable) {
        onAction(BottomScrollableChangedAction(bottomScrollable))
    }
}
