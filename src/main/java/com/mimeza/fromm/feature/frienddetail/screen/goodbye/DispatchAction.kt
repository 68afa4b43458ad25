/*
 * Dispatches an action by handing it directly to the view model's handleIntent.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

internal fun BaseViewModel<*, *, *>.dispatchAction(action: MviAction) {
    handleIntent(action)
}
