/*
 * Lets code in this package hand any MviAction to the view model's handleIntent.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

internal fun BaseViewModel<*, *, *>.launchAction(action: MviAction) {
    handleIntent(action)
}
