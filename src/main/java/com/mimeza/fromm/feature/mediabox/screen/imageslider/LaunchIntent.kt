/*
 * Suspends on this view model's handleIntent with the action and returns its result.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

internal suspend inline fun BaseViewModel<*, *, *>.launchIntent(action: MviAction) = handleIntent(action)
