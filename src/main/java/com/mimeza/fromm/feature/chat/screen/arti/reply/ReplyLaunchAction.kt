package com.mimeza.fromm.feature.chat.screen.arti.reply

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

/**
 * Suspends until handleIntent returns, so callers run after the action is handled.
 */
suspend fun BaseViewModel<*, *, *>.ReplyLaunchAction(action: MviAction) {
    this.handleIntent(action)
}
