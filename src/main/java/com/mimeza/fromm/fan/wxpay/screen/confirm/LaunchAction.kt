/*
 * Lets suspending code send any MviAction to a view model as an intent.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction

suspend fun BaseViewModel<*, *, *>.launchAction(action: MviAction) =
    handleIntent(action)
