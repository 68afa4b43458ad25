/*
 * Passes the action unchanged to the view model's handleIntent and returns once that call returns.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

internal suspend fun BaseViewModel<*, *, *>.launchUploadImageAction(intent: MviAction) {
    handleIntent(intent)
}
