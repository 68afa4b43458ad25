package com.mimeza.fromm.feature.chat.component.mention

import androidx.compose.ui.focus.FocusRequester

/**
 * Throws if this requester is not yet attached through Modifier.focusRequester.
 */
private suspend fun mentionMessageSendFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
