/*
 * Wraps another transform and narrows both its input and output to InAppBrowserState; any other
 * state type throws ClassCastException.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

abstract class DelegatingStateReducer(
    val delegate: MviTransform
) : MviTransform {
    override fun transform(state: MviIntent): InAppBrowserState =
        delegate.transform(state as InAppBrowserState) as InAppBrowserState
}
