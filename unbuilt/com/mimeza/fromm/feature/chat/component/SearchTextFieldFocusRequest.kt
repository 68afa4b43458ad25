package com.mimeza.fromm.feature.chat.component

import androidx.compose.ui.focus.m_2
import kotlinx.coroutines.CoroutineScope

/** Effect block that moves focus to the search text field once it is launched. */
internal fun requestFocusOnLaunch(focusRequester: m_2): suspend CoroutineScope.() -> Unit = {
    m_2.c(focusRequester)
}
