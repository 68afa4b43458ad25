package com.mimeza.fromm.feature.chat.component

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** Effect block that moves focus to the search text field once it is launched. */
internal fun requestFocusOnLaunch(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    focusRequester.requestFocus()
}
