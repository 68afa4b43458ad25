package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

/** Hands an [action][MviAction] to an [entity instance][BaseViewModel] on launch. */
private suspend fun <A : MviAction> BaseViewModel<*, A, *>.launchAction(action: A) =
    handleIntent(action)
