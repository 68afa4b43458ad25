package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

/**
 * MviTransform that hands the state on to [delegate]; [kind] tells which screen's state it is for
 * (0 the WeChat Pay confirm screen, then the chat, auth, home, profile, settings, web view and live
 * screens in turn), and each subclass (ShowLoading, HideLoading, ...) passes its own.
 */
abstract class ScreenStateReducer(
    val delegate: MviTransform,
    val kind: Int,
) : MviTransform {

    override fun transform(state: MviIntent): MviIntent = delegate.transform(state)
}
