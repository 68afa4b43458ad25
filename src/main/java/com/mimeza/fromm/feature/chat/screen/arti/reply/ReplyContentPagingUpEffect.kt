/*
 * Sends DialogRequestClosed when pagingUp() is true at first composition or turns true; the effect
 * is keyed on its result, and a false result sends nothing.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ReplyContentPagingUpEffect(
    onAction: (ReplyAction) -> Unit,
    pagingUp: () -> Boolean,
) {
    LaunchedEffect(pagingUp()) {
        if (pagingUp()) {
            onAction(DialogRequestClosed)
        }
    }
}
